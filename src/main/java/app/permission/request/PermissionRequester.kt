package app.permission.request

import androidx.fragment.app.FragmentActivity
import app.ads.loader.AdLoader
import app.base.lib.android.util.privacy.PrivacyPolicy
import app.binding.callback.ItemConsumer
import app.model3.AgreementDialogFragment
import app.sdk.core.common.base.logbackend.LogHelper
import kotlinx.coroutines.Job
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

    val logger: LogHelper.TagLogger
        get() = LogHelper.getTagLogger(PermissionRequester::class.java.simpleName)

    // The wait for the start-up ad after the prompt was confirmed (see requestWithTimeout).
    private var pendingWait: Job? = null

    /** Starts loading the start-up ad that the permission step waits for (polled by pollUntilPositive). */
    fun request() {
        AdLoader.shared.sharedInstance().requestAdSimple(util.decode(byteArrayOf(), 77))
    }

    /**
     * The start-up's consent step: agreed before, it is done at once; else the agreement dialog
     * shows and its answer ends the step (agree: true, decline: false, which ends the start).
     */
    fun requestPermission(activity: FragmentActivity, callback: ItemConsumer<Boolean>) {
        if (PrivacyPolicy.check(activity, PrivacyPolicy.currentVersion())) {
            callback.accept(true)
            return
        }
        AgreementDialogFragment.newInstance()
            .showForResult(activity.supportFragmentManager, AgreementDialogFragment::class.java.name)
            .subscribe { code ->
                if (code == android.app.Activity.RESULT_OK) ConsentAcceptHandler(callback).invoke(true)
                else PermissionResultToBoolean(callback).invoke(code)
            }
    }

    /** After the prompt was confirmed: waits up to [l] ms for the start-up ad, then reports the step done. */
    fun requestWithTimeout(
        activity: FragmentActivity,
        l: Long,
        callback: ItemConsumer<Boolean>,
        callback1: ItemConsumer<Boolean>,
    ) {
        pendingWait?.cancel()
        pendingWait = MainScope().launch { timedAction(callback, l) }
    }

    /** Opens the app's system settings page, then reports the step done. */
    fun requestSettings(activity: FragmentActivity, callback: ItemConsumer<Boolean>) {
        SettingsLauncher.openAppDetails(activity)
        callback.accept(true)
    }

    /** The deferred SDK start runs: a wait still pending for the start-up ad is dropped. */
    fun reset() {
        pendingWait?.cancel()
        pendingWait = null
    }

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
