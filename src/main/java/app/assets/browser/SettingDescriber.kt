/*
 * Builds a one-line description of an ad item from its k1Value, l1Value and closeText, adding a
 * joined list of its paths when it has any.
 */
package app.assets.browser

import ad.config.model.AdConfig
import util.StringCipher
import util.codec.StringDecoder

object SettingDescriber : (AdConfig.AdItem) -> CharSequence {
    override fun invoke(item: AdConfig.AdItem): CharSequence {
        // A null or empty paths list takes the short form with no path list; otherwise every path
        // is joined, unchanged, with a decoded separator.
        val pathValue = if (item.paths.isNullOrEmpty()) {
            "${item.k1Value}:${item.l1Value}${StringDecoder.decode(byteArrayOf(), 128)}${item.closeText}]"
        } else {
            "${item.k1Value}:${item.l1Value}${StringCipher.decode(byteArrayOf(), 126)}${item.closeText}${StringDecoder.decode(byteArrayOf(), 61)}${
                item.paths!!.joinToString(separator = StringCipher.decode(byteArrayOf(), 181), transform = StringIdentityMapper)
            })"
        }
        return pathValue
    }
}
