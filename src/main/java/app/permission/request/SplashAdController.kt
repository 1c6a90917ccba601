/*
 * Runs one splash-ad wait that ends when the observed preferences data first emits or when a
 * network-dependent timer runs out, whichever comes first. showAd stores the callback, observes
 * the repository with the activity as lifecycle owner and launches the timer coroutine. Both paths
 * end in complete, which stamps the current time into settings, passes true to the callback and
 * cancels the timer. The instance is a shared singleton, so a second showAd overwrites the stored
 * callback and job references.
 */
package app.permission.request

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.strings.runtime.util
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net.api.coroutine.SessionRepository
import app.data.api.response.wrapper.result.ApiResponse
import app.base.ui.AppContext
import app.net.connectivity.NetworkUtils
import app.security.strings.codec.impl.StringDecoder
import app.crash2.AppLog2
import app.settings.SettingsStore
import app.binding.callback.ItemConsumer

/**
 * The private constructor means every caller shares the instance from getInstance.
 */
class SplashAdController private constructor() {
    /**
     * Set by showAd and nulled by complete, so whichever path completes second finds nothing to
     * invoke.
     */
    private var pendingCallback: ItemConsumer<Boolean>? = null
    /**
     * Holds the timeout coroutine so that an earlier config emission can cancel it.
     */
    private var adJob: Job? = null

    /**
     * force is true only on the timer path and here changes only the logged text. The result is
     * always true.
     */
    private fun complete(
        source: String,
        force: Boolean = false
    ): Boolean {
        AppLog2.logError(
            util.decode(byteArrayOf(
                91,
                114,
                -11,
                -62,
                -56,
                -23,
                42,
                -19,
                30,
                -41,
                -9,
                79,
            ), 140),
            util.decode(byteArrayOf(
                1,
                26,
                73,
                44,
                48,
                69,
                106,
                65,
            ), 106) + source + StringDecoder.decode(byteArrayOf(
                116,
                1,
            ), 17) + force,
        )
        // This is written on every call, including calls that find the callback already consumed.
        SettingsStore.instance.storedLong2 = System.currentTimeMillis()
        val callback: ItemConsumer<Boolean>? = pendingCallback
        callback?.accept(true)
        pendingCallback = null
        val job: Job? = adJob
        // Called from the observer, this stops the pending delay. Called from the timer itself, it
        // cancels the coroutine that is already finishing.
        job?.cancel()
        adJob = null
        return true
    }

    val timeoutMillis: Long
        get() {
            val isNetworkAvailable =
                NetworkUtils.isNetworkAvailable(AppContext.getApplication())
            // Offline the wait is 0 ms, so delay returns at once and the timer path completes
            // almost immediately. Online it waits 5000 ms.
            if (!isNetworkAvailable) return 0L
            return 5000;
        }

    // Completes on the first config emission or, at the latest, after the timeout.
    fun showAd(activity: FragmentActivity, callback: ItemConsumer<Boolean>) {
        pendingCallback = callback
        SessionRepository.getInstance().getPreferencesData().observe(activity) { config->onConfigChanged(this, config) }
        // lifecycleScope cancels this coroutine if the activity is destroyed before the delay
        // ends.
        adJob = activity.lifecycleScope.launch {
            // Read once at launch, so a connectivity change during the wait does not alter it.
            val timeout = timeoutMillis
            AppLog2.logError(
                util.decode(byteArrayOf(), 116),
                util.decode(byteArrayOf(
                    22,
                    99,
                    27,
                    -106,
                    -38,
                    -84,
                    -1,
                    -125,
                ), 165) + timeout,
            )
            delay(timeout)
            complete(
                StringDecoder.decode(byteArrayOf(
                    -60,
                    -92,
                    -98,
                    15,
                    112,
                    74,
                ), 112),
                true,
            )
        }
    }


    /**
     * Every emission triggers complete with force left false. The controller parameter is not
     * read.
     */
    private fun onConfigChanged(controller: SplashAdController, config: ApiResponse<*>?) {
        AppLog2.logError(
            StringDecoder.decode(byteArrayOf(
                -41,
                89,
                17,
                -88,
                -121,
                123,
            ), 119),
            util.decode(byteArrayOf(
                14,
                126,
                49,
                -39,
                110,
                110,
                76,
                -70,
            ), 170) + config!!.data,
        )
        complete(StringDecoder.decode(byteArrayOf(
            -97,
            -48,
            -68,
            125,
            23,
            -45,
        ), 76))
    }
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(
            35,
            -84,
            -47,
            -127,
            103,
            -21,
            -105,
            71,
            23,
        ), 153)
        /**
         * lazy defaults to synchronized initialization, so concurrent first calls receive the same
         * instance.
         */
        private val instanceLazy = lazy { SplashAdController() }

        fun getInstance(): SplashAdController = instanceLazy.value
    }
}
