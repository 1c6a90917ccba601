/*
 * Each digest method builds a MessageDigest for an algorithm name taken from the decoder, hashes
 * the input's UTF-8 bytes and renders the hash through toHexString. Any exception is printed and
 * answered as the empty string. The three methods differ only in the key they pass to the decoder.
 */
package app.common.util

import android.annotation.SuppressLint
import app.text.codec.decoder.impl.StringDecoder
import java.security.MessageDigest

object DigestUtils {
    @SuppressLint("GetInstance")
    fun digestHex(input: String): String {
        return try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 30))
            val hash = digest.digest(input.toByteArray(Charsets.UTF_8))
            toHexString(hash)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @SuppressLint("GetInstance")
    fun secondaryDigestHex(input: String): String {
        return try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 250))
            val hash = digest.digest(input.toByteArray(Charsets.UTF_8))
            toHexString(hash)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @SuppressLint("GetInstance")
    fun tertiaryDigestHex(input: String): String {
        return try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 219))
            val hash = digest.digest(input.toByteArray(Charsets.UTF_8))
            toHexString(hash)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Each byte is masked to 0..255 and written as lower-case hex, with the decoder's string put
     * before any one-digit value. For example, byte -1 masks to 255 and gives "ff", while byte 10
     * gives the one digit "a" and so gets that prefix.
     */
    fun toHexString(byteArray: ByteArray): String {
        return buildString {
            byteArray.forEach { byte ->
                val hex = Integer.toHexString(0xFF and byte.toInt())
                if (hex.length < 2) append(StringDecoder.decode(byteArrayOf(), 173))
                append(hex)
            }
        }
    }
}
