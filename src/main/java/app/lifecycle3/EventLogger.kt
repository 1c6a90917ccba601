/*
 * Logs each tagged load-request result it receives as an event under the main ad tag, appending
 * the item's string form to the message; trackEvent passes it to checkSession as the callback.
 */
package app.lifecycle3

import app.binding.callback.ItemConsumer
import app.log.MessageLogger
import app.log.logEvent
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.ads.api.loader.service.tags.AdTags
import app.text.codec.strings.impl.StringDecoder
import com.k.y.TextDecoder

object EventLogger : ItemConsumer<Tagged<LoadRequest>> {
    override fun accept(item: Tagged<LoadRequest>) {
        MessageLogger.logEvent(
            AdTags.MAIN, TextDecoder.decode(byteArrayOf(), 61),
            StringDecoder.decode(byteArrayOf(), 10) + item
        )
    }
}
