/*
 * Hashes a string's UTF-8 bytes with MessageDigest and returns the digest as hex text. The three
 * hash methods differ only in the algorithm name, which each decodes at call time through
 * StringDecoder or StringCipher. Any exception, such as an unrecognized algorithm name, is printed
 * and yields an empty string instead of propagating.
 */
package app.crypto.asset

import com.kit.strings.StringCipher
import java.security.MessageDigest
import app.support.text.decoder.StringDecoder

object Hasher {
    fun hashString(input: String): String = try {
        val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 199))
        val hash = digest.digest(input.toByteArray(Charsets.UTF_8))
        hash.toHex()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    fun hashStringAlt(input: String): String = try {
        val digest = MessageDigest.getInstance(StringCipher.decode(byteArrayOf(), 50))
        val hash = digest.digest(input.toByteArray(Charsets.UTF_8))
        hash.toHex()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    fun ByteArray.toHex(): String {
        val res = StringBuilder()
        for (it in this) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so toHexString yields
            // "ff" rather than "ffffffff".
            val hex = Integer.toHexString(it.toInt() and 0xff)
            // Pad single-digit values to two characters
            if (hex.length < 2) {
                res.append(StringCipher.decode(byteArrayOf(), 36))
            }
            res.append(hex)
        }
        return res.toString()
    }

    fun hashStringSecondary(input: String): String = try {
        val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 4))
        val hash = digest.digest(input.toByteArray(Charsets.UTF_8))
        hash.toHex()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
