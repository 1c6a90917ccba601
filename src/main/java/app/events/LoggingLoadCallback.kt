/*
 * Turns each ViewHolderCallback event shown here into a warning written through LogHelper, and
 * does nothing else, so a subclass can override only the events it needs and keep logging for the
 * rest. Every handler ignores its LoadRequest and builds both arguments at call time by decoding a
 * byte array with a numeric key through StringDecoder or TextDecoder. The handlers share no state
 * and need no call order.
 */
package app.events

import app.sdk.core.common.base.logbackend.LogHelper
import app.net.model.request.LoadRequest
import app.util.text.codec.internal.StringDecoder
import com.text.codec.TextDecoder

/**
 * Logs every callback it receives; subclasses override the events they need.
 */
open class LoggingLoadCallback : ViewHolderCallback {

    companion object {
        /**
         * Decoded once, when the companion object is first initialized, unlike the strings in the
         * handlers, which are decoded on every call.
         */
        private val logTag: String = StringDecoder.decode(byteArrayOf(), 178)
    }

    override fun onAttach(request: LoadRequest) {
        // Each handler has its own decoder and key for both arguments: onPause uses TextDecoder
        // with 9 and 183, while onAttach uses StringDecoder with 230 and 165. Editing one handler
        // therefore changes only that event's log line.
        LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 230), StringDecoder.decode(byteArrayOf(), 165))
    }

    override fun onDetach(request: LoadRequest) {
        LogHelper.logWarning(TextDecoder.decode(byteArrayOf(), 33), StringDecoder.decode(byteArrayOf(), 200))
    }

    override fun onShow(request: LoadRequest) {
        LogHelper.logWarning(TextDecoder.decode(byteArrayOf(), 22), StringDecoder.decode(byteArrayOf(), 68))
    }

    override fun onHide(request: LoadRequest) {
        LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 46), StringDecoder.decode(byteArrayOf(), 120))
    }

    override fun onStart(request: LoadRequest) {
        LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 60), StringDecoder.decode(byteArrayOf(), 153))
    }

    override fun onStop(request: LoadRequest) {
        LogHelper.logWarning(TextDecoder.decode(byteArrayOf(), 230), StringDecoder.decode(byteArrayOf(), 108))
    }

    override fun onResume(request: LoadRequest) {
        LogHelper.logWarning(TextDecoder.decode(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 94))
    }

    override fun onPause(request: LoadRequest) {
        LogHelper.logWarning(TextDecoder.decode(byteArrayOf(), 9), TextDecoder.decode(byteArrayOf(), 183))
    }

    override fun onLoad(request: LoadRequest) {
        LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 91), TextDecoder.decode(byteArrayOf(), 243))
    }

    override fun onError(request: LoadRequest) {
        LogHelper.logWarning(TextDecoder.decode(byteArrayOf(), 46), TextDecoder.decode(byteArrayOf(), 237))
    }

    override fun onClick(request: LoadRequest) {
        LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 221), StringDecoder.decode(byteArrayOf(), 91))
    }

    override fun onRefresh(request: LoadRequest) {
        LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 229), TextDecoder.decode(byteArrayOf(), 8))
    }

    override fun onReset(request: LoadRequest) {
        LogHelper.logWarning(TextDecoder.decode(byteArrayOf(), 56), StringDecoder.decode(byteArrayOf(), 157))
    }

    override fun onFinish(request: LoadRequest) {
        LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 97), TextDecoder.decode(byteArrayOf(), 18))
    }

}
