/*
 * Computes hex fingerprints of an installed package's signing certificates with a chosen
 * MessageDigest algorithm and keeps results in an in-memory map. Callers pass one of the three
 * algorithm strings returned by the getters to getHashes, or use the per-algorithm shortcuts that
 * return only the first signature's fingerprint. getHashes fetches the signatures from the
 * PackageManager, formats each digest as uppercase hex pairs followed by a separator via
 * digestWithColons, and stores the list in the cache before returning it.
 */
package app.signature

import android.content.Context
import android.content.pm.Signature
import java.security.MessageDigest
import java.util.Locale
import app.util.StringDecoder
import util.StringCipher

object SignatureHasher {
    /**
     * Lists of fingerprints, read back by package name in getHashes.
     */
    private val cache = HashMap<String, ArrayList<String>>()
    /**
     * Algorithm names passed to MessageDigest.getInstance; getHashes compares its argument against
     * these three by value.
     */
    private val primaryAlgorithm = StringCipher.decode(ByteArray(0), 249)
    private val secondaryAlgorithm = StringDecoder.decode(ByteArray(0), 246)
    private val tertiaryAlgorithm = StringDecoder.decode(ByteArray(0), 253)

    /**
     * Returns null on any failure, such as a package that is not installed, after printing the
     * stack trace.
     */
    private fun getPackageSignatures(context: Context, packageName: String): Array<Signature>? {
        return try {
            // 64 = PackageManager.GET_SIGNATURES
            val pi = context.packageManager.getPackageInfo(packageName, 64)
            pi.signatures
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Digests the raw signature bytes and returns uppercase hex pairs, each followed by the
     * decoded separator; the final character of the built string is then cut off. On failure the
     * initial decoded default is returned.
     */
    private fun digestWithColons(signature: Signature, algorithm: String): String {
        val sig = signature.toByteArray()
        var hexString = StringCipher.decode(ByteArray(0), 110)

        try {
            val md = MessageDigest.getInstance(algorithm)
            if (md != null) {
                md.update(sig)
                val digest = md.digest()
                val builder = StringBuilder()

                for (b in digest) {
                    // OR-ing in 256 forces three hex digits so the substring always keeps two:
                    // byte -1 gives 0x1FF, "1ff", then "ff"; byte 10 gives 0x10A, "10a", then
                    // "0a".
                    val readable = Integer.toHexString(b.toInt() and 255 or 256).substring(1, 3)
                    builder.append(readable.uppercase(Locale.getDefault()))
                    builder.append(StringDecoder.decode(ByteArray(0), 185))
                }

                val length = builder.length
                // Drops the last character, which is the trailing separator when that separator is
                // one character long.
                hexString = builder.substring(0, length - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return hexString
    }

    /**
     * Like digestWithColons but keeps lowercase hex with no separator, e.g. bytes 0x0A, 0xFF
     * become "0aff".
     */
    private fun digestHex(signature: Signature, algorithm: String): String {
        val sig = signature.toByteArray()
        var hexString = StringCipher.decode(ByteArray(0), 141)

        try {
            val md = MessageDigest.getInstance(algorithm)
            if (md != null) {
                md.update(sig)
                val digest = md.digest()
                val builder = StringBuilder()

                for (b in digest) {
                    val readable = Integer.toHexString(b.toInt() and 255 or 256).substring(1, 3)
                    builder.append(readable)
                }

                hexString = builder.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return hexString
    }

    fun getPrimaryAlgorithm(): String {
        return primaryAlgorithm
    }

    fun getPrimaryHash(context: Context, packageName: String): String {
        val signatures = getHashes(context, packageName, primaryAlgorithm)
        // Yields the first signature's fingerprint, or an empty string when no list or an empty
        // list comes back.
        return if (signatures != null && signatures.size != 0) signatures[0] else ""
    }

    fun getSecondaryAlgorithm(): String {
        return secondaryAlgorithm
    }

    fun getSecondaryHash(context: Context, packageName: String): String {
        val hashes = getHashes(context, packageName, secondaryAlgorithm)
        return if (hashes != null && hashes.size != 0) hashes[0] else ""
    }

    fun getTertiaryAlgorithm(): String {
        return tertiaryAlgorithm
    }

    fun getTertiaryHash(context: Context, packageName: String): String {
        val hashes = getHashes(context, packageName, tertiaryAlgorithm)
        return if (hashes != null && hashes.size != 0) hashes[0] else ""
    }

    fun getHashes(context: Context?, packageName: String, digestAlgorithm: String?): ArrayList<String>? {
        // A null context or algorithm returns null without touching the cache.
        if (context == null || digestAlgorithm == null) {
            return null
        } else if (cache[packageName] != null) {
            return cache[packageName]
        } else {
            val result = ArrayList<String>()

            try {
                val signatures = getPackageSignatures(context, packageName)
                if (signatures != null) {
                    for (signature in signatures) {
                        var hash = StringCipher.decode(ByteArray(0), 148)
                        // Any algorithm other than the three known ones leaves the decoded default
                        // in place for every signature.
                        hash = when {
                            primaryAlgorithm == digestAlgorithm -> digestWithColons(signature, primaryAlgorithm)
                            secondaryAlgorithm == digestAlgorithm -> digestWithColons(signature, secondaryAlgorithm)
                            tertiaryAlgorithm == digestAlgorithm -> digestWithColons(signature, tertiaryAlgorithm)
                            else -> hash
                        }

                        result.add(hash)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The list is stored under the algorithm string, not under the package name used for
            // the lookup above.
            cache[digestAlgorithm] = result
            return result
        }
    }
}
