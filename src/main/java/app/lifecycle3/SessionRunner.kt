/*
 * Ties one LoadRequest to an ad session that is created lazily and exposed as configProvider. The
 * session's event callback feeds dispatchState, which forwards typed events to the listener.
 * loadData starts the session, and performLoad later checks several preconditions before binding.
 * close shuts down the superclass before the session.
 */
package app.lifecycle3

import app.binding.callback.ItemConsumer
import app.binding.callback.PairConsumer
import app.binding.model.AdEvent
import app.log.MessageLogger
import app.net.log.LogLevel
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.Rule
import ads.session.AdSessionBase
import ads.session.AdSessionImpl
import com.text.codec.util
import app.strings.decode.StringDecoder

internal class SessionRunner(
    private val request: LoadRequest,
    private val context: Rule,
    private val listener: ItemConsumer<Tagged<LoadRequest>>
) :
    StatefulLifecycleObserver(request.owner) {
    /**
     * The session is built on first access to configProvider, and its callback routes every event
     * through this runner's dispatchState.
     */
    private val sessionLazy = lazy {
        AdSessionImpl(
            request,
            context,
            object : PairConsumer<AdEvent, String> {
                override fun accept(item: AdEvent, value: String) {
                    this@SessionRunner.dispatchState(item, value)
                }
            })
    }
    override val configProvider: AdSessionBase
        get() {
            return sessionLazy.value
        }

    override fun close() {
        super.close()
        // Reading configProvider here creates the session if it never existed, just so it can be
        // closed.
        configProvider.close()
    }

    private val logTag = util.decode(byteArrayOf(), 246) + context.name + "]"
    override fun loadData() {
        MessageLogger.log(LogLevel.DEBUG, logTag, util.decode(byteArrayOf(), 16))
        configProvider.start()
    }

    /**
     * Returns false, with a debug log, when there is no media provider or host, or when the host
     * rejects this runner's string. Otherwise it returns what bind returns.
     */
    override fun performLoad(): Boolean {
        MessageLogger.log(LogLevel.DEBUG, logTag, util.decode(byteArrayOf(), 235))
        val bindingService = configProvider.getMediaProvider()
        if (bindingService == null) {
            MessageLogger.log(LogLevel.DEBUG, logTag, util.decode(byteArrayOf(), 83))
            return false
        }
        val adView = session.host
        if (adView == null) {
            MessageLogger.log(LogLevel.DEBUG, logTag, util.decode(byteArrayOf(), 80))
            return false
        }
        if (!adView.handleEvent(toString())) {
            MessageLogger.log(LogLevel.DEBUG, logTag, StringDecoder.decode(byteArrayOf(), 112))
            return false
        }
        // This check runs only after all three false-returning checks pass.
        if (configProvider.isStopped) {
            throw Exception(StringDecoder.decode(byteArrayOf(), 93))
        }
        return bindingService.bind(request, session, configProvider)
    }

    override fun dispatchState(item: AdEvent, value: String) {
        // The superclass sees every event. The listener gets only those with a non-null type,
        // wrapped with the request and value.
        super.dispatchState(item, value)
        val state = item.type
        if (state != null) {
            listener.accept(Tagged(request, state, value))
        }
    }
}
