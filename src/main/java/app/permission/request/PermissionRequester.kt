package app.permission.request

import androidx.fragment.app.FragmentActivity
import app.ads.loader.AdLoader
import app.binding.callback.ItemConsumer
import app.cache.marker.AnalyticsTracker
import app.cache.store.PrefsStore
import app.dialog.options.LinkGuard
import app.net.model.request.PermissionResult
import app.util.text.codec.core.StringDecoder
import com.text.cipher.util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

object PermissionRequester {

    // Polls every 800 ms until a positive count is returned or the scope stops being active.
    suspend fun CoroutineScope.pollUntilPositive(): Int {
        var lastResult = 0
        while (lastResult <= 0 && isActive) {
            lastResult = runCatching {
                AdLoader.shared.sharedInstance().getCount(util.decode(byteArrayOf(), 77))
            }.getOrDefault(0)
            if (lastResult <= 0) {
                delay(800)
            }
        }
        return lastResult
    }

    suspend fun timedAction(callback: ItemConsumer<Boolean>, l: Long) {
        val result = runCatching {
            withTimeout(l) { pollUntilPositive() }
        }
        logger.warnDefault(
            util.decode(
                byteArrayOf(), 219
            ) + "${result.isSuccess}${StringDecoder.decode(byteArrayOf(), 69)}${
                result.getOrDefault(
                    0
                )
            }]"
        )
        callback.accept(true)
    }

    class ErrorDismissHandler(private val callback: ItemConsumer<Boolean>) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            AnalyticsTracker.logEvent(
                util.decode(byteArrayOf(), 6),
                mapOf(util.decode(byteArrayOf(), 128) to StringDecoder.decode(byteArrayOf(), 156))
            )
            PrefsStore.putBoolean(util.decode(byteArrayOf(), 76), false)
            callback.accept(false)
        }
    }

    class ResultCodeHandler(private val callback: ItemConsumer<Boolean>, private val activity: FragmentActivity) :
        (Int?) -> Unit {
        override fun invoke(result: Int?) {
            onResult(result)
        }

        fun onResult(result: Int?) {
            if (result == null || result != android.app.Activity.RESULT_OK) {
                PermissionRequester.requestPermission(activity, callback)
            } else {
                callback.accept(true)
            }
        }
    }

    private fun handleResult(
        activity: FragmentActivity,
        l: Long,
        callback: ItemConsumer<Boolean>,
        callback1: ItemConsumer<Boolean>,
        result: PermissionResult?,
    ) {
        logger.warnDefault(StringDecoder.decode(byteArrayOf(), 244) + "$result")
        when (result) {
            PermissionResult.CANCELLED -> AnalyticsTracker.logEvent(
                util.decode(
                    byteArrayOf(), 111
                ), mapOf(util.decode(byteArrayOf(), 113) to util.decode(byteArrayOf(), 88))
            )

            PermissionResult.RETRY, PermissionResult.CONFIRM -> requestWithTimeout(
                activity, l, callback, callback1
            )

            else -> {}
        }
    }

    suspend fun delayedLaunch(
        l: Long,
        activity: FragmentActivity,
        callback: ItemConsumer<Boolean>,
        callback1: ItemConsumer<Boolean>,
    ) {
        delay(l)
        MainScope().launch {
            LinkGuard.showDialog(
                activity, StringDecoder.decode(
                    byteArrayOf(), 157
                )
            ) { result ->
                handleResult(
                    activity, l, callback, callback1, result
                )
            }
        }
    }
}
