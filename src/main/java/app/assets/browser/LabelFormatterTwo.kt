/*
 * Formats an ad item as k1Value and l1Value joined by a colon.
 */
package app.assets.browser

import ad.config.model.AdConfig

internal object LabelFormatterTwo : (AdConfig.AdItem) -> CharSequence {
    override fun invoke(p1: AdConfig.AdItem): CharSequence = "${p1.k1Value}:${p1.l1Value}"
}
