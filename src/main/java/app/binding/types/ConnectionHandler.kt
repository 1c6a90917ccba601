/*
 * Tracks one ad load for a single rule, bounded by that rule's timeout, and reports the outcome as
 * state events. The constructor starts a delay, and if it elapses first the load is marked failed
 * and then completed. Finishing marks failure unless the result is cached, then marks completion
 * and cancels the job. A closed callback for an allowed rule type dispatches a loaded action and
 * registers a media provider in the shared cache. Show and error callbacks only log.
 */
package app.binding.types

import ad.core.slot.AdItem
import ad.core.slot.AdInfo2
import ad.core.slot.AuthStore
import app.ads.cache.AdCache
import app.ads.loader.Settings2
import app.ads.view.AdAssets
import app.binding.component.RequestHelper
import app.binding.model.AdEvent
import app.binding.model.MediaViewProvider
import app.core.text.StringDecoder
import app.log.MessageLogger
import app.log.debug
import app.net.model.request.Rule
import com.k.y.util

open class ConnectionHandler(private val connection: Rule) : PageLoader(), AuthStore.AdCallback {
    private val logTag: String = util.decode(byteArrayOf(), 178) + connection.name + "]"

        init {
            // The timer starts at construction, so the timeout is counted from when the handler is
            // created.
            startDelayed(Settings2.instance.getRuleTimeout(connection))
        }

        // The load's wait ran out: failed, and the load is over.
        override fun onDelayElapsed() {
            MessageLogger.debug(logTag, StringDecoder.decode(byteArrayOf(), 45))
            setState(AdEvent.FAILED, StringDecoder.decode(byteArrayOf(), 117))
            // FAILED is set before COMPLETED here, as in onFinished.
            setState(AdEvent.COMPLETED)
        }

        override fun onLoaded() {
            MessageLogger.debug(logTag, util.decode(byteArrayOf(), 71) + elapsedMillis() + util.decode(byteArrayOf(), 237))
        }

        override fun onFinished() {
            MessageLogger.debug(logTag, StringDecoder.decode(byteArrayOf(), 7) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 32))
            if (!isCached) {
                setState(AdEvent.FAILED)
            }
            setState(AdEvent.COMPLETED)
            // The job is cancelled only after COMPLETED has been set.
            cancelJob()
        }


        override fun onClosed(item: AdItem?) {
        MessageLogger.debug(logTag, util.decode(byteArrayOf(), 181) + getState() + util.decode(byteArrayOf(), 99) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 243) )

        val assets: AdAssets? = AuthStore.getInstance().getAdAssets(item)
        MessageLogger.debug(logTag, util.decode(byteArrayOf(), 4) + assets + StringDecoder.decode(byteArrayOf(), 215) + assets?.getImageUrl() + util.decode(byteArrayOf(), 200) + assets?.getAdLabel() + "]")
        // A null item, or a rule type that RequestHelper does not allow, skips dispatching and
        // caching, but the state check below still runs.
        if (item != null && RequestHelper.isAllowed(connection.type)) {
            RequestHelper.dispatchAction(item, AdEvent.LOADED)
            val provider: MediaViewProvider = MediaViewProvider(connection, item)
            // The provider is keyed by the rule's value, not by its name.
            AdCache.getInstance().register(connection.value, provider)
        }
        if (!isCached || !isFinished || !isError) {
            handleState(AdEvent.LOADED)
        }
    }


    override fun onShow(item: AdItem?, resource: AdInfo2?) {
        MessageLogger.debug(logTag, util.decode(byteArrayOf(), 166) + RequestHelper.describeRequest(item) + util.decode(byteArrayOf(), 9) + resource?.toJson())
    }

    override fun onError(resource: AdInfo2?) {
        MessageLogger.debug(logTag, util.decode(byteArrayOf(), 138)+ resource?.toJson())
    }

    }
