/*
 * Handles a loaded RuleSet resource. On success it logs an analytics event and asks the shared
 * AdLoader for an ad within timeoutMs, and it reports true only when a load result carries a
 * granted permission. On failure it reports true at once. The AtomicBoolean is shared with the
 * caller and keeps the ad path from delivering more than one true. invoke returns true in both
 * branches.
 */
package app.permission.request

import app.ads.loader.AdLoader
import app.binding.callback.ItemConsumer
import app.binding.callback.Resource
import app.cache.marker.AnalyticsTracker
import app.deeplink.core.text.codec.StringDecoder
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import app.net.model.request.RuleSet
import com.common.text.StringUtil
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda

internal class PollingStatusHandler(
    private val timeoutMs: Long,
    private val callback: ItemConsumer<Boolean>,
    private val accepted: AtomicBoolean
) : Lambda<Boolean>(1), Function1<Resource<RuleSet>, Boolean> {
    override fun invoke(resource: Resource<RuleSet>): Boolean {
        if (resource.isSuccess) {
            AnalyticsTracker.trackEvent(StringUtil.decode(byteArrayOf(), 223),
                mapOf(StringUtil.decode(byteArrayOf(), 178) to StringDecoder.decode(byteArrayOf(), 211)))
            // The consumer is not called here; on this branch it is called only from
            // acceptFirstSuccess, once the loader delivers a result.
            AdLoader.shared.get().requestAdWithTimeout(
                StringUtil.decode(byteArrayOf(), 14),
                timeoutMs
            ) { tagged -> acceptFirstSuccess(accepted, callback, tagged) }
            return true
        }
        // A failed resource does not stop the flow: the consumer still gets true, and no ad is
        // requested.
        callback.accept(true)
        return true
    }
    private companion object {
        /**
         * Every result is logged, but only GRANTED or ALREADY_GRANTED can reach the consumer; any
         * other permission value is ignored.
         */
        private fun acceptFirstSuccess(accepted: AtomicBoolean, callback: ItemConsumer<Boolean>, tagged: Tagged<LoadRequest>) {
            PermissionRequester.logger.infoDefault(StringDecoder.decode(byteArrayOf(), 148) + tagged)
            when (tagged.permission) {
                PermissionResult.GRANTED, PermissionResult.ALREADY_GRANTED -> {
                    // compareAndSet changes false to true only once, so for GRANTED followed by
                    // ALREADY_GRANTED the second call finds true and does nothing.
                    if (accepted.compareAndSet(false, true)) callback.accept(true)
                }
                else -> Unit
            }
        }
    }
}
