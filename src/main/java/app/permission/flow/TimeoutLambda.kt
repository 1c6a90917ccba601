/*
 * Gives a factory that, on each call, builds a FlowRequest whose flow emits true once the launch
 * gate's permission request completes. The wait is a remote-configured minimum time since the
 * gate's start time, minus the time already elapsed. It is skipped when the launching intent
 * carries the extra. The computed timing is sent to analytics, then the gate is asked to proceed
 * when the activity is resumed.
 */
package app.permission.flow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.common.text.strings.codec.StringEncoder
import app.session.state.AnalyticsLogger
import app.main.config.RemoteConfig
import com.strings.guard.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun TimeoutLambda(
    activity: FragmentActivity,
    launchGate: LaunchGate
): () -> FlowRequest {
    return {
        val permissionLiveData = MutableLiveData<Boolean>()
        val intentExtra = activity.intent.getStringExtra(StringEncoder.decode(byteArrayOf(), 7)) ?: ""
        val launchTimestamp = System.currentTimeMillis()
        // Milliseconds elapsed since the gate's recorded start time.
        val timeSinceLaunch = launchTimestamp - LaunchGate.startTime(launchGate)
        val remoteConfig = RemoteConfig.get()
        // Remote value is in seconds, 10 when missing or not a number
        val remoteConfigLastUpdateInt =
            (remoteConfig.getString(StringEncoder.decode(byteArrayOf(), 30))
                .toIntOrNull() ?: 10) * 1_000L
        // Only the remaining time is waited for, and only without an intent extra
        val launchDelay =
            if (!(remoteConfigLastUpdateInt <= timeSinceLaunch || intentExtra.isNotEmpty())) {
                // A remote value of 3 gives 3000 ms; at 1200 ms after start the delay is 1800 ms,
                // and at 4000 ms it is 0.
                remoteConfigLastUpdateInt - timeSinceLaunch
            } else 0L
        // Logs the intent extra, the elapsed time and the chosen delay, so the timing decision can
        // be inspected.
        AnalyticsLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 182),
            mapOf(
                StringDecoder.decode(byteArrayOf(), 204) to StringEncoder.decode(byteArrayOf(), 136),
                StringEncoder.decode(byteArrayOf(), 219) to intentExtra,
                StringEncoder.decode(byteArrayOf(), 106) to "$timeSinceLaunch",
                StringEncoder.decode(byteArrayOf(), 162) to "$launchDelay"
            )
        )
        // The gate gets the extra's presence, the delay and a callback that sets the flow's value
        // on the main thread.
        activity.lifecycleScope.launchWhenResumed {
            LaunchGate.requestPermission(
                launchGate,
                intentExtra.isNotEmpty(),
                launchDelay,
                activity
            ) {
                MainScope().launch {
                    permissionLiveData.value = true
                }
            }
        }
        // Returned before the gate calls back, so the flow stays without a value until then.
        FlowRequest(
            StringEncoder.decode(byteArrayOf(), 233),
            -1,
            true,
            permissionLiveData.asFlow()
        )
    }
}
