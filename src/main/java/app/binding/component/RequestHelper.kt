/*
 * Holds stateless helpers around an ad request: three config checks, label and description
 * builders for logging, event dispatch, and copying of parameters into a LoadRequest. The three
 * checks read the current config from the Settings2.AppLifecycleHub singleton and return false
 * when there is no config. The string builders decode their fixed pieces on each call through
 * StringDecoder or StringCodec and insert request fields between them. The only stored state is
 * emptyValue, which is decoded once when the object is first used.
 */
package app.binding.component

import android.view.ViewGroup
import ad.core.slot.AdItem as AdRequest
import app.ads.loader.Settings2
import app.log.MessageLogger
import app.log.debug
import app.binding.model.AdEvent
import app.net.model.request.LoadRequest
import app.strings.StringDecoder
import app.ui.scale.ScaleToFitLayout
import com.k.y.StringCodec
import java.util.Locale

object RequestHelper {

    /**
     * Decoded once when the object is initialised; describeRequest returns it in place of a
     * description when the request is null.
     */
    val emptyValue = StringCodec.decode(byteArrayOf(), 160)

    // Removes every ScaleToFitLayout that is a direct child of the given parent.
    fun removeMarkedViews(parent: ViewGroup) {
        // Children are collected into a list before any are removed, because removing inside the
        // index loop would shift later children down and some would be skipped.
        val pending = (0 until parent.childCount).map { parent.getChildAt(it) }
            .filterIsInstance<ScaleToFitLayout>()
            .toList()
        pending.forEach(parent::removeView)
    }

    /**
     * Returns false both when no config is loaded and when isStrictType rejects the type, so
     * callers cannot tell these two cases apart.
     */
    fun isBlocked(type: String) = Settings2.AppLifecycleHub.getInstance().getConfig()?.isStrictType(type) ?: false

    /**
     * The result is a decoded name for the kind followed by the raw kind in brackets; an unknown
     * kind such as 99 gets an empty name, giving "[99]".
     */
    fun typeLabel(kind: Int) = buildString {
        append(
            when (kind) {
                AdRequest.TYPE_FULLSCREEN -> StringDecoder.decode(byteArrayOf(), 85)
                AdRequest.TYPE_NATIVE -> StringCodec.decode(byteArrayOf(), 43)
                AdRequest.TYPE_DRAW -> StringCodec.decode(byteArrayOf(), 134)
                AdRequest.TYPE_SPLASH -> StringCodec.decode(byteArrayOf(), 103)
                AdRequest.TYPE_INTERSTITIAL -> StringDecoder.decode(byteArrayOf(), 53)
                AdRequest.TYPE_FEED -> StringCodec.decode(byteArrayOf(), 117)
                AdRequest.TYPE_REWARDED -> StringDecoder.decode(byteArrayOf(), 87)
                AdRequest.TYPE_BANNER -> StringCodec.decode(byteArrayOf(), 124)
                else -> ""
            }
        )
        append("[")
        append(kind)
        append("]")
    }

    fun isExcluded(type: String) = Settings2.AppLifecycleHub.getInstance().getConfig()?.isPlainType(type) ?: false

    // Copies the request's label and count into the load request, then the load request's extras back into the ad.
    fun applyParams(ad: AdRequest?, input: LoadRequest) {
        // A null request returns at once and leaves input unchanged.
        ad ?: return
        // A null label becomes "". Lowercasing uses the device's default locale, so the same label
        // can come out differently on different devices.
        input.label = ad.getLabel()?.lowercase(Locale.getDefault()) ?: ""
        input.count = ad.getCount()
        val custom = input.extras
        // Extras may be null. Each entry is written into the ad and replaces any extra it already
        // has under the same key.
        if (custom != null) {
            for (entry in custom.entries) {
                ad.putExtra(entry.key, entry.value)
            }
        }
    }

    fun isAllowed(type: String) = Settings2.AppLifecycleHub.getInstance().getConfig()?.isKnownName(type) ?: false

    // Only native requests carry tracking details; every other kind yields an empty string.
    fun info(ad: AdRequest?, kind: Int): String {
        if (kind != AdRequest.TYPE_NATIVE) return ""

        // A missing request or missing track info also gives "".
        val track = ad?.getTrackInfo() ?: return ""

        return buildString {
            append(StringDecoder.decode(byteArrayOf(), 51))
            if (!track.adId.isNullOrEmpty()) {
                append(StringDecoder.decode(byteArrayOf(), 1))
                append(track.adId)
                append(StringCodec.decode(byteArrayOf(), 119))
            }
            if (!track.title.isNullOrEmpty()) {
                append(StringCodec.decode(byteArrayOf(), 109))
                append(track.title)
                append(StringCodec.decode(byteArrayOf(), 196))
            }
            if (!track.url.isNullOrEmpty()) {
                append(StringCodec.decode(byteArrayOf(), 62))
                append(track.url)
                append(StringCodec.decode(byteArrayOf(), 244))
            }
            if (!track.type.isNullOrEmpty()) {
                append(StringCodec.decode(byteArrayOf(), 196))
                append(track.type)
            }
            append(StringCodec.decode(byteArrayOf(), 231))
        }
    }

    fun dispatchAction(ad: AdRequest, use: AdEvent) {
        MessageLogger.debug(StringDecoder.decode(byteArrayOf(), 196), StringDecoder.decode(byteArrayOf(), 45) + use)
        // Every event is logged first, but only CLICK, SHOW and CLOSE are passed on to the
        // request; any other event does nothing more.
        when (use) {
            AdEvent.CLICK  -> ad.notifyClick()
            AdEvent.SHOW  -> ad.notifyShow()
            AdEvent.CLOSE     -> ad.notifyClose()
            else                  -> Unit
        }
    }

    fun describeRequest(ad: AdRequest?): String = buildString {
        // This return leaves describeRequest itself, not just the buildString block, so the
        // builder is never used for a null request.
        ad ?: return emptyValue
        append(StringDecoder.decode(byteArrayOf(), 151))
        append(ad.getId())
        append(StringCodec.decode(byteArrayOf(), 21))
        append(ad.type)
        append(StringCodec.decode(byteArrayOf(), 112))
        append(ad.getStatus())
        append(StringCodec.decode(byteArrayOf(), 162))
        append(ad.getLabel()!!.lowercase(Locale.getDefault()))
        append(StringDecoder.decode(byteArrayOf(), 74))
        append(ad.getPosition())
        append(StringCodec.decode(byteArrayOf(), 57))
        append(ad.getCount())
    }

}
