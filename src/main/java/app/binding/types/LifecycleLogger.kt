/*
 * Turns listener callbacks into AdEvent changes on the inherited PageLoader state, and logs each
 * one first with the elapsed time under a per-instance tag. Callbacks that carry no message go
 * through handleState. The timeout and the two report methods pass a message to setState. Error
 * callbacks change nothing beyond their log line once isStopped is true.
 */
package app.binding.types

import ad.core.slot.AdInfo2
import ad.core.slot.AdItem
import ad.core.slot.AuthStore
import ads.text.TextHolder
import app.binding.model.AdEvent
import app.text.StringDecoder
import util.Decoder

open class LifecycleLogger(private val name :String) : PageLoader() , AuthStore.AdListener {

    /**
     * The tag places name between a decoded prefix and a closing bracket, so log lines from
     * several instances can be told apart.
     */
    private val tag3 = StringDecoder.decode(byteArrayOf(), 168) + name + "]"

    // The session's wait ran out.
    override fun onDelayElapsed() {
        TextHolder.debug(tag3, StringDecoder.decode(byteArrayOf(), 177) + elapsedMillis() + Decoder.decode(byteArrayOf(), 207))
        // Unlike the item callbacks, the timeout passes a decoded message along with its event
        // into setState.
        setState(AdEvent.TIMEOUT, Decoder.decode(byteArrayOf(), 20))
    }

    override fun onResult(item: AdItem, info: AdInfo2?) {
        TextHolder.debug(tag3, StringDecoder.decode(byteArrayOf(), 217) + elapsedMillis() + Decoder.decode(byteArrayOf(), 247) + info?.toJson())
        // This guard keeps an error from replacing the state once the loader is stopped, though
        // the debug line above is still written.
        if (!isStopped) {
            handleState(AdEvent.ERROR)
        }
    }

    override fun onOpened(item: AdItem) {
        TextHolder.debug(tag3, Decoder.decode(byteArrayOf(), 128) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 90))
        // Opening maps to CREATED, and completed, displayed and dismissed map to PAUSED, RESUMED
        // and STOPPED below.
        handleState(AdEvent.CREATED)
    }

    override fun onCompleted(item: AdItem) {
        TextHolder.debug(tag3, StringDecoder.decode(byteArrayOf(), 25) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 64))
        handleState(AdEvent.PAUSED)
    }

    override fun onDisplayed(item: AdItem) {
        TextHolder.debug(tag3, Decoder.decode(byteArrayOf(), 8) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 255))
        handleState(AdEvent.RESUMED)
    }

    override fun onDismissed(item: AdItem) {
        TextHolder.debug(tag3, Decoder.decode(byteArrayOf(), 251) + elapsedMillis() + Decoder.decode(byteArrayOf(), 64))
        handleState(AdEvent.STOPPED)
    }

    override fun onError(info: AdInfo2?) {
        TextHolder.debug(tag3, Decoder.decode(byteArrayOf(), 80) + elapsedMillis() + Decoder.decode(byteArrayOf(), 198) + info?.toJson())
        if (!isStopped) {
            handleState(AdEvent.ERROR)
        }
    }

    fun reportWarning(message :String = Decoder.decode(byteArrayOf(), 154)) {
        TextHolder.debug(tag3, StringDecoder.decode(byteArrayOf(), 115) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 255))
        // Whatever the method's name, this sets the state to STARTED with the given message, which
        // defaults to a decoded text.
        setState(AdEvent.STARTED,message)
    }

    fun reportError(message :String = Decoder.decode(byteArrayOf(), 63)) {
        TextHolder.debug(tag3, StringDecoder.decode(byteArrayOf(), 233) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 230))
        // Sets the state to STOPPED with the caller's message, or with a decoded default text when
        // none is given.
        setState(AdEvent.STOPPED,message)
    }

}
