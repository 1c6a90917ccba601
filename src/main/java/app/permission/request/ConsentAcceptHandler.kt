/*
 * Wraps a Boolean consumer so that accepting consent first logs an analytics event and stores a
 * preference flag, then passes the original value on to the consumer.
 */
package app.permission.request

import app.binding.callback.ItemConsumer
import app.cache.marker.AnalyticsTracker
import app.cache.store.PrefsStore
import app.deeplink.core.text.codec.StringDecoder
import com.common.text.StringUtil
import kotlin.jvm.internal.Lambda

internal class ConsentAcceptHandler(private val callback: ItemConsumer<Boolean>) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) { onAccepted(p1) }
    fun onAccepted(b: Boolean) {
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), 241),
            mapOf(StringUtil.decode(byteArrayOf(), 194) to StringDecoder.decode(byteArrayOf(), 140)))
        // The flag is written before the callback runs, so code triggered by the callback already
        // sees it; it is stored as true whatever value b carries.
        PrefsStore.putBoolean(StringUtil.decode(byteArrayOf(), 49), true)
        callback.accept(b)
    }
}
