/*
 * Decides whether a feature is on by reading string values from a cache and comparing them with
 * decoded constants. isEnabled uses FeatureFlags to pick one mode check, and every check goes
 * through lookupValue. lookupValue substitutes a fixed default when the cache lacks a key or holds
 * an empty value. Subclasses supply load, while the class itself keeps an ordered map of default
 * pairs and a list of its keys.
 */
package ad.config.model

import ad.flags.FeatureFlags
import ad.strings.StringDecoder
import com.strings.cipher.StringCipher

abstract class ConfigResolver {

    val defaults: LinkedHashMap<String, String> = linkedMapOf(
        StringCipher.decode(byteArrayOf(), 5) to StringCipher.decode(byteArrayOf(), 239),
        StringCipher.decode(byteArrayOf(), 172) to StringCipher.decode(byteArrayOf(), 84),
        StringDecoder.decode(byteArrayOf(), 172) to StringCipher.decode(byteArrayOf(), 12),
        StringCipher.decode(byteArrayOf(), 2) to StringDecoder.decode(byteArrayOf(), 142),
        StringCipher.decode(byteArrayOf(), 189) to StringCipher.decode(byteArrayOf(), 143)
    )

    val cache = HashMap<String, String>()
    /**
     * Must stay declared after defaults, because property initializers run top to bottom. toList
     * takes a snapshot, so later changes to defaults don't reach this list.
     */
    val keys: List<String> = defaults.keys.toList()

    abstract fun load()

    // The first matching flag decides which mode check applies
    fun isEnabled(): Boolean {
        // When no flag holds, the answer comes from the value stored under the current profile's
        // config key, again read through lookupValue.
        return when {
            FeatureFlags.useSecondaryMode() -> isSecondaryMode()
            FeatureFlags.useFourthMode() -> isFourthMode()
            FeatureFlags.useFlagMode() -> isFlagOn()
            FeatureFlags.useThirdMode() -> isThirdMode()
            else -> lookupValue(FeatureFlags.currentProfile().configKey()) == StringCipher.decode(byteArrayOf(), 252)
        }
    }

    /**
     * As in the other mode checks, a missing or empty entry yields the fallback value, so the
     * result then depends only on whether that fallback equals the compared constant.
     */
    fun isFlagOn(): Boolean {
        val raw = lookupValue(StringCipher.decode(byteArrayOf(), 5))
        return raw == StringCipher.decode(byteArrayOf(), 90)
    }

    fun isSecondaryMode(): Boolean =
        lookupValue(StringCipher.decode(byteArrayOf(), 190)) == StringDecoder.decode(byteArrayOf(), 233)

    fun isThirdMode(): Boolean =
        lookupValue(StringDecoder.decode(byteArrayOf(), 33)) == StringDecoder.decode(byteArrayOf(), 255)

    fun isFourthMode(): Boolean =
        lookupValue(StringDecoder.decode(byteArrayOf(), 209)) == StringCipher.decode(byteArrayOf(), 117)

    fun isFifthMode(): Boolean =
        lookupValue(StringCipher.decode(byteArrayOf(), 101)) == StringDecoder.decode(byteArrayOf(), 177)

    // Missing or empty cached values fall back to a fixed default
    fun lookupValue(key: String): String =
        cache[key]?.takeIf { it.isNotEmpty() } ?: StringCipher.decode(byteArrayOf(), 148)
}
