package app.binding.types

import ad.core.slot.AdItem
import ad.core.slot.AdResource
import ad.core.slot.AuthStore
import app.ads.cache.AdCache
import app.ads.loader.Settings2.AppLifecycleHub
import app.ads.view.AdAssets
import app.binding.component.RequestHelper
import app.binding.model.AdEvent
import app.binding.model.MediaViewProvider
import app.core.text.StringDecoder
import app.log.MessageLogger
import app.logging.info
import app.net.model.request.Rule
import com.k.y.util

class ConnectionHandler(private val connection: Rule) : PageLoader(), AuthStore.Listener {
    private val logTag: String = util.decode(byteArrayOf(), 178) + connection.getName() + "]"

        init {
            observe(AppLifecycleHub.instance().attach(connection))
        }

        override fun open() {
            MessageLogger.info(logTag, StringDecoder.decode(byteArrayOf(), 45))
            handleState(AdEvent.FAILED, StringDecoder.decode(byteArrayOf(), 117))
            transitionTo(AdEvent.CLOSED)
        }

        override fun onStart() {
            MessageLogger.info(logTag, util.decode(byteArrayOf(), 71) + elapsedMillis() + util.decode(byteArrayOf(), 237))
        }

        override fun close() {
            MessageLogger.info(logTag, StringDecoder.decode(byteArrayOf(), 7) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 32))
            if (!isCached()) {
                transitionTo(AdEvent.FAILED)
            }
            transitionTo(AdEvent.CLOSED)
            cancelJob()
        }


        override fun onConnected(item: AdItem?) {
        MessageLogger.info(logTag, util.decode(byteArrayOf(), 181) + getState() + util.decode(byteArrayOf(), 99) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 243) )

        val assets: AdAssets? = AuthStore.getInstance().lookup(item)
        MessageLogger.info(logTag, util.decode(byteArrayOf(), 4) + assets + StringDecoder.decode(byteArrayOf(), 215) + assets?.getFilePath() + util.decode(byteArrayOf(), 200) + assets?.getType() + "]")
        if (item != null && RequestHelper.isAllowed(connection.getType())) {
            RequestHelper.dispatchAction(item, AdEvent.LOADED)
            val provider: MediaViewProvider = MediaViewProvider(connection, item)
            AdCache.instance().register(connection.getValue(), provider)
        }
        if (!isCached() || !isFinished() ||!isError()) {
            transitionTo(AdEvent.READY)
        }
    }


    override fun onMessage(item: AdItem?, resource: AdResource?) {
        MessageLogger.info(logTag, util.decode(byteArrayOf(), 166) + RequestHelper.describeRequest(item) + util.decode(byteArrayOf(), 9) + resource?.getMd5())
    }

    override fun onError(resource: AdResource?) {
        MessageLogger.info(logTag, util.decode(byteArrayOf(), 138)+ resource?.getMd5())
    }

    }
