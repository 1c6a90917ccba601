/*
 * Serializes ad requests for one ad unit so that only one service load is started at a time,
 * tracked by the shared loading flag. Requests enter through addAd or reinsertAd, and both then
 * call load. load takes the head of the queue or, when allowed, an entry from AdCache, and either
 * attaches a provider that is already ready or hands the request to loadAd. loadAd starts the
 * AdService load with an AdLoadCallback, whose COMPLETED event clears the flag and calls load
 * again, so the queue drains one request per completion.
 */
package ad.dispatch.queue

import app.lifecycle.queue.ObjectQueue
import app.ads.cache.AdCache
import app.ads.cache.StatusTask
import app.binding.types.ConnectionHandler
import ads.session.AdRequest
import ads.session.AdSessionImpl
import app.binding.model.AdEvent
import app.binding.model.MediaViewProvider
import app.net.model.request.Rule
import app.net.model.request.RuleSet
import app.ads.loader.Settings2.AppLifecycleHub
import ads.text.TextHolder
import ad.core.slot.AuthStore as AdService
import app.text.strings.codec.decode.StringDecoder
import com.shared.text.TextDecoder
import java.util.concurrent.atomic.AtomicBoolean

class AdLoader(private val adUnitId: String) {

    private val logTag: String = TextDecoder.decode(byteArrayOf(), 22) + adUnitId + "]"
    private val adQueue: ObjectQueue<AdRequest> = ObjectQueue()
    /**
     * Set only in loadAd just before a service load starts, and cleared only on COMPLETED in the
     * callback. While it is true, load puts sessions back in the queue and reports BUSY for any
     * other request.
     */
    private var loading: AtomicBoolean = AtomicBoolean(false)

    private fun logAndLoad(useCache: Boolean) {
        TextHolder.debug(logTag, TextDecoder.decode(byteArrayOf(), 92) + useCache + "[" + adUnitId + "]")
        load(useCache)
    }

    private fun attachAd(request: AdRequest, provider: MediaViewProvider) {
        TextHolder.debug(logTag, TextDecoder.decode(byteArrayOf(), 28) + provider.getIdentifier() + TextDecoder.decode(byteArrayOf(), 159) + provider.getPosition())
        request.setMediaProvider(provider)
        request.reportState(AdEvent.LOADED, "")
        request.reportState(AdEvent.COMPLETED, "")

        // The cache may be used for the next request only when the request just attached was an
        // AdSessionImpl.
        logAndLoad(request is AdSessionImpl)
    }

    private fun loadAd(request: AdRequest) {
        val adData: Rule = request.adData
        TextHolder.debug(logTag, StringDecoder.decode(byteArrayOf(), 40) + adData)

        // A StatusTask whose rule is secure under the current rule set and already cached is
        // reported as SKIPPED, then COMPLETED, without setting loading. The next request is then
        // tried with the cache disabled.
        if (request is StatusTask) {
            val ruleSet: RuleSet? = AppLifecycleHub.getInstance().currentRuleSet()
            if (ruleSet != null && ruleSet.isSecureRule(adData) && AdCache.getInstance().hasCached(adData)) {
                TextHolder.debug(logTag, TextDecoder.decode(byteArrayOf(), 3))
                request.reportState(AdEvent.SKIPPED, TextDecoder.decode(byteArrayOf(), 112))
                request.reportState(AdEvent.COMPLETED, "")
                logAndLoad(false)
                return
            }
        }

        // Set before the service call, so a load reached while this one is running finds the flag
        // set and does not start a second load.
        loading.set(true)
        val width: Int = request.getOffset()
        val height: Int = request.getRetryCount()
        TextHolder.debug(logTag, StringDecoder.decode(byteArrayOf(), 5) + width + StringDecoder.decode(byteArrayOf(), 57) + height)

        // Example: width 0 and height 0 take the unsized call, while width 320 with height 0 takes
        // loadAdWithSize, because only both values being non-positive selects the plain call.
        if (width <= 0 && height <= 0) {
            AdService.getInstance().loadAd(adData.name, AdLoadCallback(request))
        } else {
            AdService.getInstance().loadAdWithSize(adData.name, AdLoadCallback(request), width, height)
        }
    }

    private fun peekAd(): AdRequest? {
        return adQueue.pollItem()
    }

    private fun findAd(useCache: Boolean): AdRequest? {
        return if (useCache) AdCache.getInstance().acquire(adUnitId) else null
    }

    private fun hasCachedAd(): Boolean {
        return adQueue.hasItems()
    }

    // Takes the next queued request (or a cached one when allowed) and either attaches a ready provider or starts loading it.
    fun load(useCache: Boolean = false) {
        TextHolder.debug(logTag, TextDecoder.decode(byteArrayOf(), 249) + useCache + StringDecoder.decode(byteArrayOf(), 134) + adQueue.count() + StringDecoder.decode(byteArrayOf(), 37) + adUnitId + "]")

        val peekAd: AdRequest? = peekAd()
        // The queue has priority; AdCache is consulted only when the queue is empty and useCache
        // is true.
        val adRequest: AdRequest? = peekAd ?: findAd(useCache)
        if (adRequest == null) {
            TextHolder.debug(logTag, StringDecoder.decode(byteArrayOf(), 16))
            return
        }

        val isSession: Boolean = adRequest is AdSessionImpl
        var needsLoad = true
        if (!isSession) {
            TextHolder.debug(logTag, TextDecoder.decode(byteArrayOf(), 1))
        } else {
            // Only AdSessionImpl requests are checked for a ready provider, so every other request
            // always needs a load.
            val provider: MediaViewProvider? = AdCache.getInstance().loadReady(adRequest.adData)
            if (provider == null) {
                TextHolder.debug(logTag, StringDecoder.decode(byteArrayOf(), 255))
            } else {
                attachAd(adRequest, provider)
                needsLoad = false
            }
        }

        TextHolder.debug(logTag, TextDecoder.decode(byteArrayOf(), 247) + needsLoad + TextDecoder.decode(byteArrayOf(), 100) + loading.get())

        if (needsLoad) {
            // A busy session is put back with offer instead of being dropped, while any other
            // request is refused with BUSY.
            if (loading.get()) {
                TextHolder.debug(logTag, StringDecoder.decode(byteArrayOf(), 192))
                if (isSession) {
                    adQueue.offer(adRequest)
                } else {
                    adRequest.reportState(AdEvent.BUSY, TextDecoder.decode(byteArrayOf(), 71))
                }
                return
            }
            loadAd(adRequest)
        }
    }

    fun addAd(request: AdRequest) {
        // reinsertAd puts requests back with offer instead of enqueue.
        adQueue.enqueue(request)
        load()
    }

    fun removeAd(request: AdRequest) {
        adQueue.removeItem(request)
    }

    fun reinsertAd(request: AdRequest) {
        adQueue.offer(request)
        load()
    }

    fun containsAd(request: AdRequest): Boolean {
        return adQueue.containsItem(request)
    }

    inner class AdLoadCallback(private val ad: AdRequest) : ConnectionHandler(ad.adData) {

        override fun setState(event: AdEvent, message: String) {
            super.setState(event, message)
            ad.reportState(event, message)

            when (event) {
                AdEvent.LOADED -> {
                    // For a StatusTask, LOADED already triggers the next attempt without the
                    // cache. loading is still true at that point, so that attempt can only requeue
                    // a session or report BUSY until COMPLETED arrives.
                    if (ad is StatusTask) {
                        logAndLoad(false)
                    }
                }
                AdEvent.COMPLETED -> {
                    // The flag is cleared before load runs again so the next request can start.
                    // The callback for this ad name is reset to null, and the cache is allowed
                    // only if isCached, inherited from ConnectionHandler, holds for a session.
                    loading.set(false)
                    AdService.getInstance().registerCallback(ad.adData.name, null)
                    logAndLoad(isCached && ad is AdSessionImpl)
                }
                else -> {}
            }
        }
    }

}
