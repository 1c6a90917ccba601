/*
 * Implements the bridge without a working backend: each reporting method writes one decoded
 * channel and message pair through TextHolder.info, and each request method answers with a
 * failure. Session calls deliver a FAILURE result to the caller's callback synchronously, before
 * returning, so callers must tolerate the callback running inside the call. No state is kept
 * between calls; the only shared values are the two companion strings.
 */
package app.ads.loader

import android.content.Context
import app.ui.host2.ActivityHost
import app.ui.host2.Dismissable
import app.net.model.BaseView
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import ads.text.TextHolder
import app.log.MessageLogger
import app.binding.callback.ItemConsumer
import app.binding.callback.Resource
import app.util.strings.StringDecoder
import util.TextCipher

class SdkBridgeImpl : SdkBridge {

    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 81)

        @JvmField
        val logMessageKey = StringDecoder.decode(byteArrayOf(), 4)
    }

    override fun reportStart() {
        val logChannelId = StringDecoder.decode(byteArrayOf(), 197)
        val logMessageText =
            StringDecoder.decode(byteArrayOf(), 241)
        TextHolder.info(
            logChannelId, logMessageText
        )
    }

    /**
     * The result does not depend on input: a fixed decoded pair is logged and true is returned.
     */
    override fun trackEvent(input: String): Boolean {
        TextHolder.info(
            TextCipher.decode(byteArrayOf(), 215),
            TextCipher.decode(byteArrayOf(), 189)
        )
        return true
    }

    override fun reportError() {
        TextHolder.info(
            TextCipher.decode(byteArrayOf(), 116),
            StringDecoder.decode(byteArrayOf(), 120)
        )
    }

    override fun reportWarning() {
        val logChannelId = TextCipher.decode(byteArrayOf(), 200)
        val logMessageText = StringDecoder.decode(byteArrayOf(), 149)
        TextHolder.info(
            logChannelId,
            logMessageText
        )
    }

    override fun reportDebug() {
        val logChannelId = TextCipher.decode(byteArrayOf(), 120)
        val logMessageText =
            TextCipher.decode(byteArrayOf(), 188)
        TextHolder.info(
            logChannelId,
            logMessageText
        )
    }

    /**
     * The callback receives the request tagged FAILURE with a decoded message, and the null return
     * means there is no dismissable handle for the caller to keep.
     */
    override fun fetchSession(
        request: LoadRequest,
        activityHost: ActivityHost,
        callback: ItemConsumer<Tagged<LoadRequest>>
    ): Dismissable? {
        callback.accept(
            Tagged(
                request,
                PermissionResult.FAILURE,
                StringDecoder.decode(byteArrayOf(), 112)
            )
        )
        return null
    }

    override fun reportMessage(input: String) {
        TextHolder.info(
            TextCipher.decode(byteArrayOf(), 123),
            StringDecoder.decode(byteArrayOf(), 85)
        )
    }

    override fun reportFlush() {
        TextHolder.info(
            TextCipher.decode(byteArrayOf(), 247),
            StringDecoder.decode(byteArrayOf(), 124)
        )
    }

    /**
     * Same synchronous FAILURE delivery as fetchSession; false is returned after the callback has
     * already run.
     */
    override fun checkSession(
        request: LoadRequest,
        callback: ItemConsumer<Tagged<LoadRequest>>
    ): Boolean {
        callback.accept(
            Tagged(
                request,
                PermissionResult.FAILURE,
                TextCipher.decode(byteArrayOf(), 20)
            )
        )
        return false
    }

    /**
     * Neither context nor k is read; the result is always a failure Resource.
     */
    override fun createLoader(
        context: Context,
        k: String
    ): Resource<BaseView> {
        // The numeric code is left to its default value.
        return Resource.failure(
            message = StringDecoder.decode(byteArrayOf(), 154)
        )
    }

    /**
     * Returns 0 for any input, including empty or malformed JSON.
     */
    override fun parseStatus(json: String): Int {
        return 0
    }
}
