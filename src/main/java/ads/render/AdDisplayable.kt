/*
 * Extends the Ad render steps; showAd takes its host through an AdContext, while closeAd needs no
 * argument.
 */
package ads.render

import android.content.Context
import android.view.View
import ad.core.slot.AdContext
import app.ads.view.AdAssets

/** An ad render that builds its own view from the network's assets, shows and closes itself. */
interface AdDisplayable : Ad {
    fun createAdView(context: Context, adAssets: AdAssets): View

    fun showAd(context: AdContext)

    fun closeAd()
}
