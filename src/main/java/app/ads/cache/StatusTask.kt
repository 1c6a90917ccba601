/*
 * Runs one load request for one rule as a dispatchable ad session. start arms a delayed timeout
 * and enqueues the task, and later events arrive through setState. On LOADED it attaches a cached
 * media provider if none is set, logs the result and notifies the listener. Failure and teardown
 * events close the session, and listener notices are tagged with the original request.
 */
package app.ads.cache

import ad.dispatch.queue.AdRequestDispatcher
import ads.session.AdSessionBase
import app.binding.callback.ItemConsumer as Consumer
import app.binding.model.AdEvent
import app.log.MessageLogger
import app.net.ads.text.AdText
import app.ads.loader.Settings2
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.Rule
import com.strings.cipher.StringCipher
import util.strings.StringDecoder

class StatusTask(
    private val session2: LoadRequest,
    private val source3: Rule,
    private val listener: Consumer<Tagged<LoadRequest>>? = null
) : AdSessionBase(session2, source3) {

    private val description = StringCipher.decode(byteArrayOf(), 97) + source3.name + "]"

    override fun getRetryCount() = session2.retryCount
    override fun getPriority() = Int.MIN_VALUE
    override fun getOffset() = session2.offset
    override fun close() { super.close() }

    override fun start() {
        val timeout = session2.timeout
        // A zero timeout on the request falls back to the configured one for this rule
        val ms = if (timeout == 0L) Settings2.instance.getRuleTimeout(source3) else timeout
        startDelayed(ms)
        AdRequestDispatcher.instance.enqueue(this)
    }

    override fun setState(event: AdEvent, s: String) {
        super.setState(event, s)
        when (event) {
            // LOADED returns early, so the general listener call below is skipped and reportStatus
            // sends its own LOADED notice.
            AdEvent.LOADED -> {
                reportStatus()
                cancelJob()
                return
            }
            // After closing, these events still fall through to the listener call.
            AdEvent.FAILED, AdEvent.TIMEOUT, AdEvent.CANCELED, AdEvent.DESTROYED -> close()
            else -> {}
        }
        event.type?.let { listener?.accept(Tagged(session2, it, s)) }
    }

    private fun reportStatus() {
        var success = true
        var error = ""
        // A provider that is already set is kept; otherwise a cache miss marks the load as failed.
        if (getMediaProvider() == null) {
            val view = AdCache.getInstance().loadReady(source3)
            if (view != null) setMediaProvider(view) else {
                success = false
                error = StringDecoder.decode(byteArrayOf(), 198) + source3.name + "]"
            }
        }
        MessageLogger.log(AdText.TAG, description,
            StringDecoder.decode(byteArrayOf(), 48) + success + StringDecoder.decode(byteArrayOf(), 190) + error)
        // This is sent on success and on failure; error stays "" when the load succeeds.
        AdEvent.LOADED.type?.let { listener?.accept(Tagged(session2, it, error)) }
    }
}
