package app.binding.types

import ad.core.slot.AdInfo2
import ad.core.slot.AdItem
import ad.core.slot.AuthStore
import ads.text.TextHolder
import app.binding.model.AdEvent
import app.text.StringDecoder
import util.Decoder

open class LifecycleLogger(private val name :String) : PageLoader() , AuthStore.AppHolder {

    private val tag3 = StringDecoder.decode(byteArrayOf(), 168) + name + "]"

    override fun onStart() {
        TextHolder.logger.log(tag3, StringDecoder.decode(byteArrayOf(), 177) + elapsedMillis() + Decoder.decode(byteArrayOf(), 207))
        notifyState(AdEvent.STARTED, Decoder.decode(byteArrayOf(), 20))
    }

    override fun onTransition(item: AdItem, info: AdInfo2?) {
        TextHolder.logger.log(tag3, StringDecoder.decode(byteArrayOf(), 217) + elapsedMillis() + Decoder.decode(byteArrayOf(), 247) + info?.toJson())
        if (!isStopped()) {
            handleState(AdEvent.ERROR)
        }
    }

    override fun onCreate(item: AdItem) {
        TextHolder.logger.log(tag3, Decoder.decode(byteArrayOf(), 128) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 90))
        handleState(AdEvent.CREATED)
    }

    override fun onPause(item: AdItem) {
        TextHolder.logger.log(tag3, StringDecoder.decode(byteArrayOf(), 25) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 64))
        handleState(AdEvent.PAUSED)
    }

    override fun onResume(item: AdItem) {
        TextHolder.logger.log(tag3, Decoder.decode(byteArrayOf(), 8) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 255))
        handleState(AdEvent.RESUMED)
    }

    override fun onStop(item: AdItem) {
        TextHolder.logger.log(tag3, Decoder.decode(byteArrayOf(), 251) + elapsedMillis() + Decoder.decode(byteArrayOf(), 64))
        handleState(AdEvent.STOPPED)
    }

    override fun onError(info: AdInfo2?) {
        TextHolder.logger.log(tag3, Decoder.decode(byteArrayOf(), 80) + elapsedMillis() + Decoder.decode(byteArrayOf(), 198) + info?.toJson())
        if (!isStopped()) {
            handleState(AdEvent.ERROR)
        }
    }

    fun reportWarning(message :String = Decoder.decode(byteArrayOf(), 154)) {
        TextHolder.logger.log(tag3, StringDecoder.decode(byteArrayOf(), 115) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 255))
        notifyState(AdEvent.STARTED,message)
    }

    fun reportError(message :String = Decoder.decode(byteArrayOf(), 63)) {
        TextHolder.logger.log(tag3, StringDecoder.decode(byteArrayOf(), 233) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 230))
        notifyState(AdEvent.STOPPED,message)
    }

}
