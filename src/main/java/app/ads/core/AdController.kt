/*
 * Wraps one ad unit's lifecycle for an Activity or Fragment. A Builder collects event callbacks
 * into two EnumMaps, then one of its three terminal methods stores the ad unit id and starts a
 * load, a listener binding or a launch. Each path hands the ad layer an AdCallbackWrapper whose
 * events come back through dispatchEvent. On the owner's lifecycleScope, dispatchEvent runs the
 * callback registered for immediate delivery, then the one registered to wait for the resumed
 * state. The owner is held weakly, so events raised after it is collected are dropped.
 */
package app.ads.core

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.ads.loader.AdLoader
import app.ads.loader.Settings2
import app.common.util.AppContextHolder
import app.ui.host2.ActivityHost
import app.net.model.request.LoadRequest
import ads.render.Ad
import ads.render.AdDisplayable
import app.common.strings.StringDecoder
import app.databinding.LogBackend.LogHelper
import com.kit.strings.StringCipher
import java.lang.ref.WeakReference
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Instances come only from Builder, which sets adUnitId before any controller method reads it.
 */
class AdController private constructor() {
    companion object {
        private val logTag = StringDecoder.decode(byteArrayOf(), 198)
    }
    /**
     * Held weakly so the controller does not keep the Activity or Fragment alive; every read
     * handles a collected owner.
     */
    private lateinit var ownerRef: WeakReference<LifecycleOwner>
    private lateinit var adUnitId: String
    /**
     * Set only by buildWith and read only by loadAd; setAdUnitId and loadAdUnit leave it unset,
     * and their paths never read it.
     */
    private lateinit var adSettings: ActivityHost
    private var ready: Boolean = false
    private var autoShow: Boolean = false

    /**
     * Callbacks that dispatchEvent runs under whenResumed; the Builder fills this with those
     * registered with showCallback = true.
     */
    private var loadCallbacks: EnumMap<AdEvent, suspend (LoadRequest?) -> Unit>? = null
    /**
     * Callbacks that dispatchEvent runs straight away; the Builder fills this with those
     * registered with showCallback = false.
     */
    private var showCallbacks: EnumMap<AdEvent, suspend (LoadRequest?) -> Unit>? = null
    /**
     * Stays null unless Builder.setAd supplies one, in which case loadAd reuses it instead of
     * creating a DefaultNativeRender.
     */
    private var ad: Ad? = null

    private fun loadAd() {
        // A default renderer is created only when none was supplied; either way, a displayable ad
        // is closed before createAd reuses it for the new load.
        if (ad == null) {
            LogHelper.logVerbose(StringCipher.decode(byteArrayOf(), 137), StringDecoder.decode(byteArrayOf(), 113))
            ad = DefaultNativeRender()
        }
        (ad as? AdDisplayable)?.closeAd()
        LogHelper.logWarning(StringCipher.decode(byteArrayOf(), 199), StringCipher.decode(byteArrayOf(), 189) + adUnitId + "]")
        // The owner may already be collected, so createAd can receive null; the wrapper routes
        // every event for adUnitId back into dispatchEvent.
        AdLoader.getInstance().createAd(
            adUnitId, adSettings, ownerRef.get(), ad, consumer = AdCallbackWrapper(
                adUnitId,
                ::dispatchEvent
            )
        )
    }

    private fun getContext(): Context {
        val owner = ownerRef.get()
        // An Activity is itself a Context; a Fragment's requireContext throws
        // IllegalStateException when it is not attached; a collected owner or any other
        // LifecycleOwner falls back to AppContextHolder's context.
        return when (owner) {
            is Activity -> owner
            is Fragment -> owner.requireContext()
            else -> AppContextHolder.getContext()
        }
    }

    private fun ensureLoadCallbacks(): EnumMap<AdEvent, suspend (LoadRequest?) -> Unit>? {
        // Creates an empty map if none is set, so a lookup for an unregistered event finds nothing
        // and runs no callback.
        loadCallbacks?.let {} ?: run {
            loadCallbacks = EnumMap(AdEvent::class.java)
        }
        return loadCallbacks
    }

    private fun requestAd() {
        if (canShowAds()) {
            dispatchEvent(adUnitId, AdEvent.DISMISS, LoadRequest(adUnitId))
            dispatchEvent(adUnitId, AdEvent.ERROR, LoadRequest(adUnitId))
        } else if (AdLoader.getInstance().parseStatus(adUnitId) > 0) {
            LogHelper.logWarning(StringCipher.decode(byteArrayOf(), 5), StringCipher.decode(byteArrayOf(), 18))
            dispatchEvent(adUnitId, AdEvent.DISMISS, LoadRequest(adUnitId))
            dispatchEvent(adUnitId, AdEvent.ERROR, LoadRequest(adUnitId))
        } else {
            // Events then arrive later, whenever the facade calls the wrapper.
            AdFacade.bindListener(adUnitId, AdCallbackWrapper(adUnitId, ::dispatchEvent))
        }
    }

    // Runs the immediate callback for the event first, then the one that waits until the owner is resumed.
    private fun dispatchEvent(adUnit: String, event: AdEvent, requestDetails: LoadRequest) {
        LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 236), StringCipher.decode(byteArrayOf(), 88) + adUnit + StringCipher.decode(byteArrayOf(), 140) + event + "]")
        // If the owner is gone, the event is dropped without running either callback.
        ownerRef.get()?.let { owner ->
            owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                ensureShowCallbacks()?.get(event)?.invoke(requestDetails)
                // Runs only after the first callback returns, since both share one coroutine; a
                // suspending first callback delays this one.
                owner.whenResumed { ensureLoadCallbacks()?.get(event)?.invoke(requestDetails) }
            }
        }
    }

    private fun ensureShowCallbacks(): EnumMap<AdEvent, suspend (LoadRequest?) -> Unit>? {
        // Same lazy creation as ensureLoadCallbacks, for the map whose callbacks run immediately.
        showCallbacks?.let {} ?: run {
            showCallbacks = EnumMap(AdEvent::class.java)
        }
        return showCallbacks
    }

    private fun notifyAdEvents() {
        if (canShowAds()) {
            dispatchEvent(adUnitId, AdEvent.LOAD, LoadRequest(adUnitId))
            dispatchEvent(adUnitId, AdEvent.FAILED, LoadRequest(adUnitId))
            dispatchEvent(adUnitId, AdEvent.OPENED, LoadRequest(adUnitId))
        } else {
            // Only the launch path needs a Context, which getContext derives from the owner.
            AdFacade.launchByKey(getContext(), adUnitId, true, AdCallbackWrapper(adUnitId, ::dispatchEvent))
        }
    }

    // The rule is looked up, but the result is always false.
    private fun canShowAds(): Boolean {
        val rule = Settings2.AppLifecycleHub.getInstance().findRule(adUnitId)
        rule?.type
        val shouldShow = false
        LogHelper.logWarning(StringCipher.decode(byteArrayOf(), 41), StringDecoder.decode(byteArrayOf(), 138) + shouldShow + "]")
        return shouldShow
    }

    open class Builder(owner: LifecycleOwner) {
        /**
         * One controller per Builder; every terminal method configures and starts this same
         * instance.
         */
        private val controller = AdController()
        /**
         * Created on first registration or first terminal call; the maps are handed over by
         * reference, so later registrations are still seen by the controller.
         */
        private val loadCallbacksLazy = lazy { EnumMap<AdEvent, suspend (LoadRequest?) -> Unit>(AdEvent::class.java) }
        private val showCallbacksLazy = lazy { EnumMap<AdEvent, suspend (LoadRequest?) -> Unit>(AdEvent::class.java) }

        init {
            controller.ownerRef = WeakReference(owner)
        }

        // Callbacks registered with showCallback = true run only once the owner is resumed.
        private fun register(event: AdEvent?, showCallback: Boolean = false, callback: suspend (LoadRequest?) -> Unit): Builder {
            // EnumMap rejects a null key with NullPointerException, so event must be non-null
            // despite its type; a second put for the same event and flag replaces the first
            // callback.
            if (showCallback) {
                getShowCallbacks().put(event, callback)
            } else {
                getLoadCallbacks().put(event, callback)
            }
            return this
        }

        private fun getLoadCallbacks() = loadCallbacksLazy.value
        private fun getShowCallbacks() = showCallbacksLazy.value

        fun onLoad(callback: suspend (LoadRequest?) -> Unit) = register(AdEvent.LOAD, false, callback)
        fun onShow(callback: suspend (LoadRequest?) -> Unit) = register(AdEvent.SHOW, false, callback)
        fun onDismiss(callback: suspend (LoadRequest?) -> Unit) = register(AdEvent.DISMISS, true, callback)
        fun onError(callback: suspend (LoadRequest?) -> Unit) = register(AdEvent.ERROR, true, callback)
        fun onFailed(callback: suspend (LoadRequest?) -> Unit) = register(AdEvent.FAILED, false, callback)
        fun onPaid(callback: suspend (LoadRequest?) -> Unit) = register(AdEvent.FAILED, true, callback)
        fun onClosed(callback: suspend (LoadRequest?) -> Unit) = register(AdEvent.CLOSED, true, callback)
        fun onOpened(callback: suspend (LoadRequest?) -> Unit) = register(AdEvent.OPENED, true, callback)
        fun onAdLoaded(callback: suspend (LoadRequest?) -> Unit) = register(AdEvent.CLOSED, false, callback)
        fun onTimeout(callback: suspend (LoadRequest?) -> Unit) = register(AdEvent.DISMISS, false, callback)
        fun onSkipped(callback: suspend (LoadRequest?) -> Unit) = register(AdEvent.LOAD, true, callback)
        fun onCancelled(callback: suspend (LoadRequest?) -> Unit) = register(AdEvent.SHOW, true, callback)
        fun onDisplay(callback: suspend (LoadRequest?) -> Unit) = register(AdEvent.OPENED, false, callback)
        fun onExpired(callback: suspend (LoadRequest?) -> Unit) = register(AdEvent.ERROR, false, callback)
        /**
         * Uses the same keys and map as onDisplay and onShow, so calling onShow and then
         * onAnyEvent leaves only this callback for SHOW in the immediate map.
         */
        fun onAnyEvent(callback: suspend (LoadRequest?) -> Unit): Builder = apply { register(AdEvent.OPENED, false, callback); register(AdEvent.SHOW, false, callback) }
        fun onLoadOrShow(callback: suspend (LoadRequest?) -> Unit): Builder = apply { register(AdEvent.OPENED, true, callback); register(AdEvent.SHOW, true, callback) }

        fun setAd(ad: Ad): Builder = apply { controller.ad = ad }
        fun setAutoShow(autoShow: Boolean): Builder = apply { controller.autoShow = autoShow }
        /**
         * The only path that sets adSettings and goes through loadAd; the builder's immediate map
         * becomes showCallbacks and its resumed map becomes loadCallbacks.
         */
        fun buildWith(adUnitId: String, adSettings: ActivityHost) {
            controller.adUnitId = adUnitId
            controller.adSettings = adSettings
            controller.showCallbacks = getLoadCallbacks()
            controller.loadCallbacks = getShowCallbacks()
            controller.loadAd()
        }
        /**
         * Skips loading and goes to requestAd, which needs only the id.
         */
        fun setAdUnitId(adUnitId: String) {
            controller.adUnitId = adUnitId
            controller.showCallbacks = getLoadCallbacks()
            controller.loadCallbacks = getShowCallbacks()
            controller.requestAd()
        }
        /**
         * Goes to notifyAdEvents, which launches the unit through AdFacade with the owner's
         * context.
         */
        fun loadAdUnit(adUnitId: String) {
            controller.adUnitId = adUnitId
            controller.showCallbacks = getLoadCallbacks()
            controller.loadCallbacks = getShowCallbacks()
            controller.notifyAdEvents()
        }
    }
}
