/*
 * Routes ad requests through one shared dispatcher. Callers put a request on a pending queue,
 * which is drained at once. Each drained request is checked against the configured filters, then
 * either handed to a loader keyed by its ad data value or reported as filtered. Loaders are
 * created on first lookup, so the contains and remove calls can also create one. Draining runs
 * under the instance lock, and a flag stops it from nesting.
 */
package ad.dispatch.queue

import ads.session.AdRequest
import ads.text.TextHolder
import app.ads.loader.Settings2
import app.binding.model.AdEvent
import app.lifecycle.queue.ObjectQueue
import app.log.MessageLogger
import app.log.debug
import app.text.decode.StringDecoder
import com.strings.crypt.StringObfuscator
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The private constructor leaves the lazily built holder instance as the only way to get a
 * dispatcher.
 */
class AdRequestDispatcher private constructor() {
    companion object SharedHolder {
        private val instanceLazy: Lazy<AdRequestDispatcher> = lazy { AdRequestDispatcher() }

        @JvmField
        val LOG_TAG: String = StringObfuscator.decode(byteArrayOf(), 189)

        val instance: AdRequestDispatcher
            get() = instanceLazy.value
    }

    /**
     * Maps each ad data value to its loader, and is written only under the instance lock in
     * getOrCreateEntry.
     */
    private val entriesByKey = ConcurrentHashMap<String, AdLoader>()

    private val pendingQueue: ObjectQueue<AdRequest> = ObjectQueue()

    private var draining = AtomicBoolean(false)

    // One loader per non-empty key; requests without a key get none.
    private fun getOrCreateEntry(request: AdRequest): AdLoader? {
        val key = request.adData.value
        // A request with an empty key gets null here, so it is never dispatched and only the queue
        // is checked or cleared for it.
        if (key.isEmpty()) return null
        synchronized(this) {
            return entriesByKey.getOrPut(key) { AdLoader(key) }
        }
    }

    // False as soon as one configured filter blocks the request's ad data.
    private fun passesAllFilters(request: AdRequest): Boolean {
        for (filter in Settings2.instance.transformers) {
            val blocked = filter.apply(request.adData)
            if (blocked) {
                MessageLogger.debug(
                    StringDecoder.decode(byteArrayOf(), 71),
                    StringObfuscator.decode(byteArrayOf(), 21) + request.adData + "]"
                )
                return false
            }
        }
        return true
    }

    // Guard against re-entrant draining while the queue is being emptied.
    @Synchronized
    private fun drainQueue() {
        // If a filter, loader or state report calls back into enqueue on the same thread, the
        // nested call returns here and the outer loop polls the newly added item.
        if (draining.get()) return
        draining.set(true)
        while (true) {
            val request = pendingQueue.pollItem() ?: break
            if (passesAllFilters(request)) {
                dispatchToEntry(request)
            } else {
                // A filtered request is reported and then dropped, not queued again.
                request.reportState(AdEvent.FILTERED, "")
            }
        }
        draining.set(false)
    }

    fun enqueue(request: AdRequest) {
        request.reportState(AdEvent.QUEUED, "")
        pendingQueue.enqueue(request)
        drainQueue()
    }

    private fun dispatchToEntry(request: AdRequest) {
        val entry = getOrCreateEntry(request) ?: return
        entry.addAd(request)
    }

    fun containsRequest(request: AdRequest): Boolean {
        if (pendingQueue.containsItem(request)) return true
        // Looking up an unseen key here still creates an empty loader for it.
        return getOrCreateEntry(request)?.containsAd(request) == true
    }

    fun removeRequest(request: AdRequest) {
        pendingQueue.removeItem(request)
        val entry = getOrCreateEntry(request) ?: return
        entry.removeAd(request)
    }

    fun enqueueFirst(request: AdRequest) {
        request.reportState(AdEvent.QUEUED, "")
        pendingQueue.offer(request)
        drainQueue()
    }
}
