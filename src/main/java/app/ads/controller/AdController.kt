/*
 * Builds a per-screen ad controller that loads or shows one ad unit and sends SDK events to
 * callbacks keyed by AdType. AdBuilder collects callbacks into two EnumMaps. One of its three
 * terminal calls then stores the unit id, hands both maps to the controller and starts loadAd,
 * loadInterstitial or showAd. Each path passes an EventForwarder wrapping notifyListener, which
 * runs the callback for the event type from the immediate map and then from the resumed-only map.
 * The owner is held weakly, so events that arrive after it is collected are dropped.
 */
package app.ads.controller

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.ads.sdk.mediation.core.AdRegistry
import app.ads.sdk.mediation.core.AdSdk
import app.ads.sdk.mediation.core.config.AdConfig
import app.ads.sdk.mediation.core.model.entity.AdRequest
import app.ads.sdk.mediation.core.render.AdRenderer
import app.ads.sdk.mediation.core.render.CloseableAd
import app.base.util.log.core.impl.Logger
import app.security.strings.codec.impl.TextDecoder
import com.s.g.StringDecoder
import java.lang.ref.WeakReference
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The private constructor means instances come only from AdBuilder, which fills ownerRef at
 * construction and sets adUnitId before any load or show runs; the lateinit fields throw if read
 * earlier.
 */
class AdController private constructor() {

    private lateinit var adUnitId: String
    private lateinit var ownerRef: WeakReference<LifecycleOwner>
    private var autoRefresh = false
    private var renderer: AdRenderer? = null
    /**
     * Callbacks here run only once the owner is RESUMED; the getter creates an empty EnumMap on
     * first read, so lookups never see null.
     */
    private var showListeners: EnumMap<AdType, (suspend (AdRequest) -> Unit)?>? = null
        get() {
            if (field == null) {
                field = EnumMap(AdType::class.java)
            }
            return field
        }
    /**
     * Callbacks here run as soon as an event arrives, before the matching showListeners entry for
     * the same type.
     */
    private var loadListeners: EnumMap<AdType, (suspend (AdRequest) -> Unit)?>? = null
        get() {
            if (field == null) {
                field = EnumMap(AdType::class.java)
            }
            return field
        }
    private var pendingLoad = false
    private lateinit var adConfig: AdConfig


    /**
     * Reports the unit as loaded by firing the TYPE_2G and then the TYPE_3G callbacks when an ad
     * is already available; otherwise it asks InterstitialLoader for a new load and lets the
     * forwarder report the events.
     */
    private fun loadAd() {
        if (isCached()) {
            notifyListener(adUnitId, AdType.TYPE_2G, AdRequest(adUnitId))
            notifyListener(adUnitId, AdType.TYPE_3G, AdRequest(adUnitId))
            return
        }
        val sdk = AdSdk.getInstance()
        // A positive SDK cache count for this unit, such as 1, counts as already loaded, so no
        // request is made and each callback gets a fresh AdRequest for the unit.
        if (sdk.getCachedCount(adUnitId) > 0) {
            Logger.d(
                TextDecoder.decode(byteArrayOf(), 235),
                TextDecoder.decode(byteArrayOf(), 102)
            )
            notifyListener(adUnitId, AdType.TYPE_2G, AdRequest(adUnitId))
            notifyListener(adUnitId, AdType.TYPE_3G, AdRequest(adUnitId))
            return
        }
        InterstitialLoader.load(adUnitId, EventForwarder(adUnitId, this::notifyListener))
    }


    /**
     * On the cached path TYPE_4G, TYPE_WIFI and TYPE_OTHER are reported in that order, and each
     * notifyListener call launches its own coroutine.
     */
    private fun loadInterstitial() {
        if (isCached()) {
            notifyListener(adUnitId, AdType.TYPE_4G, AdRequest(adUnitId))
            notifyListener(adUnitId, AdType.TYPE_WIFI, AdRequest(adUnitId))
            notifyListener(adUnitId, AdType.TYPE_OTHER, AdRequest(adUnitId))
            return
        }
        // The context depends on the kind of owner; for a Fragment that is not attached,
        // requireContext throws before the loader is called.
        val ctx = getContext()
        InterstitialLoader.loadInterstitial(
            ctx,
            adUnitId,
            true,
            EventForwarder(adUnitId, this::notifyListener)
        )
    }

    private fun notifyListener(adId: String, adType: AdType, adItem: AdRequest) {
        Logger.d(
            StringDecoder.decode(byteArrayOf(), 27),
            TextDecoder.decode(byteArrayOf(), 23) + adId + TextDecoder.decode(byteArrayOf(), 61) + adType + "]"
        )
        // Because the owner is weakly held, an event that arrives after the owner is collected is
        // dropped without calling any listener.
        val owner = ownerRef.get() ?: return
        // Main.immediate runs the first callback synchronously when already on the main thread;
        // lifecycleScope cancels the coroutine when the owner is destroyed, so a resumed-only
        // callback that is still waiting then never runs.
        owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            loadListeners?.get(adType)?.invoke(adItem)
            // Suspends until the owner is at least RESUMED, so while an Activity is paused the
            // show-side callback waits and the load-side one has already run.
            owner.whenResumed {
                showListeners?.get(adType)?.invoke(adItem)
            }
        }
    }

    private fun showAd() {
        // With no renderer from setRenderer, a DefaultNativeRender is created and kept for later
        // calls.
        if (renderer == null) {
            Logger.w(
                TextDecoder.decode(byteArrayOf(), 231),
                StringDecoder.decode(byteArrayOf(), 178)
            )
            renderer = DefaultNativeRender()
        }
        // A renderer that implements CloseableAd is told to close its current ad before the new
        // show request.
        if (renderer is CloseableAd) {
            (renderer as CloseableAd).closeAd()
        }
        Logger.d(
            TextDecoder.decode(byteArrayOf(), 206),
            StringDecoder.decode(byteArrayOf(), 41) + adUnitId + ']'
        )
        val sdk = AdSdk.getInstance()
        // The owner may be null here if it has been collected, and it is passed to the SDK as is.
        val owner = ownerRef.get()
        // adConfig must already be set; only setAdUnitIdWithConfigAndLoad assigns it, right before
        // calling showAd.
        sdk.show(
            adUnitId,
            adConfig,
            owner,
            renderer,
            listener = EventForwarder(adUnitId, this::notifyListener)
        )
    }

    private fun isCached(): Boolean {
        val registry = AdRegistry.getInstance()
        val adItem = registry.getAd(adUnitId)
        // The lookup result is not used; no cache is ever reported
        val type = adItem?.type
        val ret = false
        Logger.d(
            TextDecoder.decode(byteArrayOf(), 23),
            TextDecoder.decode(byteArrayOf(), 134) + ret + "]"
        )
        return ret
    }

    /**
     * Maps the owner to a Context: an Activity is its own Context, a Fragment gives its host's
     * context, and anything else, including a collected owner, falls back to
     * AppContextHolder.context.
     */
    private fun getContext(): Context? {
        return when (val owner = ownerRef.get()) {
            is Activity -> owner
            is Fragment -> owner.requireContext()
            else -> AppContextHolder.context
        }
    }

    /**
     * Each builder owns one controller; a second terminal call overwrites adUnitId and starts
     * another request on the same instance.
     */
    open class AdBuilder(owner: LifecycleOwner) {
        private val controller = AdController().apply {
            ownerRef = WeakReference(owner)
        }

        /**
         * Both maps are EnumMaps keyed by AdType, so each type holds at most one callback per map,
         * and a later call for the same type replaces the earlier one; for example, two
         * addLoadListener calls leave only the second.
         */
        private val loadListeners by lazy {
            EnumMap<AdType, (suspend (AdRequest) -> Unit)?>(AdType::class.java)
        }
        private val showListeners by lazy {
            EnumMap<AdType, (suspend (AdRequest) -> Unit)?>(AdType::class.java)
        }

        fun setAutoRefresh(autoRefresh: Boolean): AdBuilder {
            controller.autoRefresh = autoRefresh
            return this
        }

        fun setRenderer(renderer: AdRenderer): AdBuilder {
            controller.renderer = renderer
            return this
        }

        fun setImpressionListener(listener: suspend (AdRequest) -> Unit): AdBuilder {
            return putListener(AdType.TYPE_OTHER, listener, true)
        }

        fun addImpressionListener(listener: suspend (AdRequest) -> Unit): AdBuilder {
            return putListener(AdType.TYPE_OTHER, listener, false)
        }

        fun setLoadListener(listener: suspend (AdRequest) -> Unit): AdBuilder {
            return putListener(AdType.TYPE_WIFI, listener, true)
        }

        fun addLoadListener(listener: suspend (AdRequest) -> Unit): AdBuilder {
            return putListener(AdType.TYPE_WIFI, listener, false)
        }

        fun setShowListener(listener: suspend (AdRequest) -> Unit): AdBuilder {
            return putListener(AdType.TYPE_3G, listener, true)
        }

        fun addShowListener(listener: suspend (AdRequest) -> Unit): AdBuilder {
            return putListener(AdType.TYPE_3G, listener, false)
        }

        fun setDismissListener(listener: suspend (AdRequest) -> Unit): AdBuilder {
            return putListener(AdType.TYPE_4G, listener, true)
        }

        fun addDismissListener(listener: suspend (AdRequest) -> Unit): AdBuilder {
            return putListener(AdType.TYPE_4G, listener, false)
        }

        fun setClickListener(listener: suspend (AdRequest) -> Unit): AdBuilder {
            return putListener(AdType.TYPE_NONE, listener, true)
        }

        fun addClickListener(listener: suspend (AdRequest) -> Unit): AdBuilder {
            return putListener(AdType.TYPE_NONE, listener, false)
        }

        fun setFallbackListener(listener: suspend (AdRequest) -> Unit): AdBuilder {
            return putListener(AdType.TYPE_5G, listener, true)
        }

        fun addFallbackListener(listener: suspend (AdRequest) -> Unit): AdBuilder {
            return putListener(AdType.TYPE_5G, listener, false)
        }

        fun setAdLoadedListener(listener: suspend (AdRequest) -> Unit): AdBuilder {
            return putListener(AdType.TYPE_2G, listener, true)
        }

        fun addAdLoadedListener(listener: suspend (AdRequest) -> Unit): AdBuilder {
            return putListener(AdType.TYPE_2G, listener, false)
        }

        /**
         * Covers only TYPE_OTHER and TYPE_NONE, the impression and click types; other events need
         * their own calls.
         */
        fun setListenerForAll(listener: suspend (AdRequest) -> Unit): AdBuilder {
            putListener(AdType.TYPE_OTHER, listener, true)
            putListener(AdType.TYPE_NONE, listener, true)
            return this
        }

        fun addListenerAll(listener: suspend (AdRequest) -> Unit): AdBuilder {
            putListener(AdType.TYPE_OTHER, listener, false)
            putListener(AdType.TYPE_NONE, listener, false)
            return this
        }


        /**
         * The builder's map objects are handed over by reference, so putListener calls made after
         * this still change what the controller sees.
         */
        fun setAdUnitIdAndLoadInterstitial(adId: String) {
            controller.adUnitId = adId
            controller.loadListeners = loadListeners
            controller.showListeners = showListeners
            controller.loadInterstitial()
        }

        fun setAdUnitIdAndLoadAd(adId: String) {
            controller.adUnitId = adId
            controller.loadListeners = loadListeners
            controller.showListeners = showListeners
            controller.loadAd()
        }

        /**
         * Starts showAd rather than a load, and is the only path that sets adConfig, which showAd
         * reads.
         */
        fun setAdUnitIdWithConfigAndLoad(adId: String, adConfig: AdConfig) {
            controller.adUnitId = adId
            controller.adConfig = adConfig
            controller.loadListeners = loadListeners
            controller.showListeners = showListeners
            controller.showAd()
        }


        // clearExisting = true: the listener runs once the owner is resumed; false: it runs right away
        private fun putListener(
            style: AdType,
            listener: suspend (AdRequest) -> Unit,
            clearExisting: Boolean = false
        ): AdBuilder {
            // Set-style builder methods pass true and land in the resumed-only map, while
            // add-style methods land in the immediate map.
            if (clearExisting) {
                showListeners[style] = listener
            } else {
                loadListeners[style] = listener
            }
            return this
        }
    }

    companion object {
        private val logTag =
            TextDecoder.decode(byteArrayOf(), 245)
    }
}
