/*
 * Runs the splash-ad wait: it completes when a non-null user-data config arrives and an ad
 * resource is available, or unconditionally when a timer runs out. showAd notifies the ad gate and
 * starts observing. It then launches the timer and synchronously runs pending SDK initialization,
 * logging how long that took. complete applies the resource check only on the observer path. On
 * success it stamps the time, passes true to the callback and cancels the timer. State lives in
 * one lazily created singleton.
 */
package app.permission.request

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.strings.runtime.util
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.session.state.SdkManager
import app.net.api.coroutine.SessionRepository
import app.data.api.response.wrapper.result.ApiResponse
import app.ads.gate.AdGate
import app.base.ui.AppContext
import app.net.connectivity.NetworkUtils
import app.databinding.LogBackend
import app.security.strings.codec.impl.StringDecoder
import app.crash2.AppLog2
import app.settings.SettingsStore
import app.binding.callback.ItemConsumer

class SplashAdLoader private constructor() {
    /**
     * Nulled only by a successful complete. A rejected early completion leaves it pending for the
     * timer.
     */
    private var pendingCallback: ItemConsumer<Boolean>? = null
    /**
     * Cancelled when the observer path succeeds, so the timer does not fire a second completion.
     */
    private var adJob: Job? = null

    val timeoutMillis: Long
        get() {
            val isNetworkAvailable =
                NetworkUtils.isNetworkAvailable(AppContext.getApplication())
            // Offline the timer waits 0 ms and completes almost at once. Online it waits 3000 ms.
            if (!isNetworkAvailable) return 0L

            // The stored value is read, but the timeout is fixed while online.
            val appResumeTime: Long = SettingsStore.instance.storedLong2
            return 3000L
        }

    // Completes once a non-null config arrives or, at the latest, after the timeout.
    fun showAd(activity: FragmentActivity, callback: ItemConsumer<Boolean>) {
        pendingCallback = callback
        AdGate.instance.onStart()
        // Observation uses the activity as lifecycle owner. Each non-null emission is passed to
        // onConfigChanged.
        SessionRepository.getInstance().getUserData().observe(activity) { config ->onConfigChanged(this, config) }
        // lifecycleScope cancels the timer if the activity is destroyed first.
        adJob = activity.lifecycleScope.launch {
            // Evaluated once when the coroutine starts, so the wait length is fixed for this call.
            val timeout = this@SplashAdLoader.timeoutMillis
            AppLog2.logError(
                StringDecoder.decode(
                    byteArrayOf(
                        -51,
                        40,
                        38,
                        88,
                        125,
                        -43,
                    ),
                    183,
                ),
                util.decode(
                    byteArrayOf(
                        -54,
                        -87,
                        -82,
                        -35,
                        -91,
                        34,
                        -98,
                        34,
                    ),
                    164,
                ) + timeout,
            )
            delay(timeout)
            // Passing true bypasses the hasAdConfig check. Whenever a callback is still pending
            // when the delay ends, it is delivered.
            complete(
                StringDecoder.decode(
                    byteArrayOf(
                        -18,
                        -71,
                        93,
                        -76,
                        44,
                        -39,
                    ),
                    98,
                ),
                true,
            )
        }
        val statName = StringDecoder.decode(byteArrayOf(
            -27,
            -76,
            -123,
            99,
            101,
            -7,
        ),138)
        val stamp = System.currentTimeMillis()
        // Runs on the calling thread after the timer has been launched. costTime is the elapsed
        // wall-clock milliseconds, e.g. 120 if the call took 120 ms.
        SdkManager.runPendingInit()
        val costTime: Long = System.currentTimeMillis() - stamp
        LogBackend.logTagged(
            util.decode(
                byteArrayOf(
                    -67,
                    27,
                    19,
                    26,
                    106,
                    3,
                ),
                142,
            ),
            "[" + statName + util.decode(
                byteArrayOf(),
                97,
            ) + costTime + util.decode(
                byteArrayOf(
                    -72,
                    93,
                    55,
                    25,
                ),
                196,
            ),
        )

    }

    /**
     * Returns false only when the repository has no user resource, logging that case. Any non-null
     * resource counts as available.
     */
    private fun hasAdConfig(): Boolean {
        val resp = SessionRepository.getInstance().getUserResource()
        if (resp == null) {
            // No ad config available
            AppLog2.logError(
                util.decode(
                    byteArrayOf(
                        -101,
                        122,
                        -36,
                        -61,
                        15,
                        -15,
                        -44,
                        -29,
                    ),
                    210,
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    173,
                ),
            )
            return false
        }
        return true
    }

    /**
     * showAds is true only from the timer. The observer path passes the default false and is
     * subject to the resource check.
     */
    private fun complete(source: String, showAds: Boolean = false): Boolean {

        AppLog2.logError(
            util.decode(
                byteArrayOf(
                    -84,
                    11,
                    0,
                    9,
                    75,
                    -88,
                    -30,
                    -68,
                ),
                86,
            ),
            util.decode(
                byteArrayOf(
                    71,
                    14,
                    -40,
                    -22,
                    95,
                    35,
                ),
                27,
            ) + source + util.decode(
                byteArrayOf(
                    -58,
                    0,
                ),
                213,
            ) + showAds,
        )
        // For example, a config emitted while getUserResource is null returns false here. The
        // callback and timer stay intact, and 3000 ms later the timer call passes true and
        // completes.
        if (!showAds && !hasAdConfig()) return false
        AppLog2.logError(
            util.decode(
                byteArrayOf(
                    -27,
                    66,
                    14,
                    9,
                    -21,
                    12,
                    -87,
                    108,
                ),
                18,
            ),
            util.decode(
                byteArrayOf(
                    71,
                    14,
                    -40,
                    -22,
                    95,
                    35,
                ),
                27,
            ),
        )

        // Reached only on a successful completion, unlike SplashAdController, which always writes
        // this value.
        SettingsStore.instance.storedLong2 = System.currentTimeMillis()

        val callback: ItemConsumer<Boolean>? = pendingCallback
        callback?.accept(true)
        pendingCallback = null
        val job: Job? = adJob
        // Cancelling here stops a still-pending delay when the observer path wins.
        job?.cancel()
        adJob = null
        return true
    }

    private fun onConfigChanged(controller: SplashAdLoader, config: ApiResponse<*>?) {
        // Null emissions are ignored, so only a real config can complete early. The controller
        // parameter is not read.
        if (config != null) {
            complete(util.decode(byteArrayOf(-90, 96, 84, 94, 63, -70), 93))
        }
    }


    companion object {
        private val TAG = util.decode(byteArrayOf(-25, -64, 37, -118, -64, 90, -29, -50), 41)

        /**
         * lazy is synchronized by default, so every getInstance call returns this single instance.
         */
        private val instanceLazy = lazy { SplashAdLoader() }

        fun getInstance(): SplashAdLoader = instanceLazy.value
    }
}
