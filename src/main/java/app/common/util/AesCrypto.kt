/*
 * Encrypts and decrypts text with a javax.crypto Cipher and moves ciphertext as Base64. Before
 * each call, the key and IV strings are forced to 16 characters and turned into bytes with one
 * shared charset. Encryption and decryption only round-trip when both sides use the same key, IV
 * and charset. Cipher failures are caught and become empty byte arrays, so callers get an empty
 * string back instead of an exception.
 */
package app.common.util

import android.util.Base64
import com.k.y.util
import app.text.codec.core.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCrypto {

    /**
     * Both normalizeTo16 and makeKeySpec force key and IV strings to this length.
     */
    private const val BLOCK_SIZE = 16
    /**
     * Used to encode the key, IV and plaintext and to decode the decrypted bytes, so both
     * directions stay consistent.
     */
    private val charset = Charset.forName(util.decode(byteArrayOf(), 63))

    val defaultKey: String = util.decode(byteArrayOf(), 48)
    private val configKey: String = util.decode(byteArrayOf(), 47)
    private val algorithmName: String = StringDecoder.decode(byteArrayOf(), 238)
    private val transformationName: String = StringDecoder.decode(byteArrayOf(), 13)

    // ---------------- key helpers ----------------

    // Truncates or pads the input to exactly 16 characters.
    private fun normalizeTo16(input: String): String {
        // For example, a 20-character key keeps its first 16 characters, while "abc" has filler
        // appended until its length equals 16.
        return when {
            input.length > BLOCK_SIZE -> input.substring(0, BLOCK_SIZE)
            input.length < BLOCK_SIZE -> {
                val sb = StringBuilder(input)
                while (sb.length != BLOCK_SIZE) {
                    sb.append(StringDecoder.decode(byteArrayOf(), 128))
                }
                sb.toString()
            }
            else -> input
        }
    }

    private fun padString(text: String, targetLength: Int, padding: String): String {
        // When text is shorter, padding is appended targetLength minus length times; for "key" and
        // a target of 16 that is 13 copies.
        if (text.length >= targetLength) return text
        val sb = StringBuilder()
        sb.append(text)
        repeat(targetLength - text.length) { sb.append(padding) }
        return sb.toString()
    }

    private fun makeKeySpec(key: String): SecretKeySpec {
        // Both callers normalize first, so the key arrives at 16 characters and padString returns
        // it unchanged.
        val padded = padString(key, BLOCK_SIZE, util.decode(byteArrayOf(), 46))
        return SecretKeySpec(padded.toByteArray(charset), StringDecoder.decode(byteArrayOf(), 199))
    }

    // ---------------- base64 helpers ----------------

    private fun decodeBase64(text: String): ByteArray {
        // Malformed Base64 throws here, outside decryptBytes' try block, so the exception reaches
        // the caller of decryptFromBase64.
        return Base64.decode(text, Base64.NO_WRAP)
    }

    private fun encodeBase64(bytes: ByteArray): String {
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    // ---------------- public APIs ----------------

    fun decryptFromBase64(cipherBase64: String, key: String, iv: String): String {
        val cipherBytes = decodeBase64(cipherBase64)
        return decryptBytes(cipherBytes, key, iv)
    }

    /**
     * Builds a new Cipher on every call; any failure prints and yields "", which callers cannot
     * tell apart from empty plaintext.
     */
    fun decryptBytes(cipherBytes: ByteArray, key: String, iv: String): String {
        val plainBytes = try {
            val keySpec = makeKeySpec(normalizeTo16(key))
            val cipher = Cipher.getInstance(util.decode(byteArrayOf(), 230))
            val ivSpec = IvParameterSpec(normalizeTo16(iv).toByteArray(charset))
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            cipher.doFinal(cipherBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ByteArray(0)
        }
        return String(plainBytes, charset)
    }

    /**
     * On failure, the empty byte array encodes to an empty Base64 string.
     */
    fun encryptToBase64(plainBytes: ByteArray, key: String, iv: String): String {
        val cipherBytes = try {
            val keySpec = makeKeySpec(normalizeTo16(key))
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 174))
            val ivSpec = IvParameterSpec(normalizeTo16(iv).toByteArray(charset))
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            cipher.doFinal(plainBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ByteArray(0)
        }
        return encodeBase64(cipherBytes)
    }

    /**
     * decryptFromBase64 reverses this when given the same key and IV.
     */
    fun encryptText(plainText: String, key: String, iv: String): String {
        return encryptToBase64(plainText.toByteArray(charset), key, iv)
    }
}
