/*
 * Decides once whether the app counts as flagged. It calls a static method found by reflection
 * with a decoded argument, hashes the non-empty string it returns and compares the hash with a
 * decoded hex value. The result is cached in flagged, and isForced can turn the answer to true
 * whatever the check found.
 */
package app.lifecycle2

import app.strings.StringDecoder
import app.util.ReflectionHelper
import com.strings.cipher.StringCipher
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean

object IntegrityChecker {
    private val pending = AtomicBoolean(true)
    private var flagged = false

    /**
     * When set, isFlagged returns true even if the check did not match; runCheck itself ignores
     * it.
     */
    var isForced = false

    fun isFlagged(): Boolean {
        // The reflective check runs only once; later calls reuse its result
        if (pending.get() && pending.compareAndSet(pending.get(), false)) flagged = runCheck()
        return flagged || isForced
    }

    private fun runCheck(): Boolean {
        val targetClass =
            Class.forName(
                StringDecoder.decode(byteArrayOf(), 131)
            )
        val reflectedValue =
            ReflectionHelper.invokeStaticMethod<String>(
                targetClass,
                StringCipher.decode(byteArrayOf(), 251),
                arrayOf<Class<*>>(String::class.java),
                StringDecoder.decode(byteArrayOf(), 155)
            )
        // ReflectionHelper returns null on any reflective failure, so a failed call and an empty
        // string both count as not flagged.
        return if (reflectedValue != null && reflectedValue.isNotEmpty()) {
            hexDigest(reflectedValue) == StringCipher.decode(byteArrayOf(), 57)
        } else {
            false
        }
    }

    fun hexDigest(input: String): String {
        // Signum 1 reads the digest bytes as a non-negative number, so toString(16) has no minus
        // sign but drops leading zeros; e.g. a digest starting with byte 0x0a yields a string
        // starting with "a".
        var s = BigInteger(
            1,
            MessageDigest.getInstance(StringCipher.decode(byteArrayOf(), 123))
                .digest(input.toByteArray(Charsets.UTF_8))
        ).toString(16)
        // Left-pad with zeros to 32 hex digits
        while (s.length < 32) {
            s = "0$s"
        }
        return s
    }
}
