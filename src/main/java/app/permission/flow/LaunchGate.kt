/*
 * Builds the launch steps as lambdas that each produce a FlowRequest made of a key, a timeout in
 * milliseconds, a flag and a Flow<Boolean>. Nothing runs when a factory method is called; the work
 * happens only when the returned lambda is invoked. Some steps emit a fixed or immediately read
 * value through flowOf. Others turn a callback into a flow by writing into a MutableLiveData
 * exposed with asFlow, so their value arrives later on the main thread. The only state the lambdas
 * write is startTime, which timeoutFlow sets.
 */
package app.permission.flow

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.core.ads.AdSdk
import app.core.config.ConfigStore
import app.core.preload.SilentPreloadCallback
import app.core.preload.manager.PreloadManager
import app.logging.Logs
import app.session.state.AnalyticsLogger
import app.util.strings.StringCipher
import com.s.g.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds the launch steps as factories of [FlowRequest].
 */
class LaunchGate {

    /**
     * Both keys are decoded once, when the object is built. fragmentFlow, timeoutFlow and
     * delayedFlow use primaryKey; permissionCheckFlow, resumeFlow and timeoutFlow use
     * secondaryKey.
     */
    private val primaryKey: String = StringDecoder.decode(byteArrayOf(), 36)
    private val secondaryKey: String = StringCipher.decode(byteArrayOf(), 69)

    /**
     * Holds the wall-clock milliseconds of the moment the timeoutFlow lambda last ran.
     */
    private var startTime: Long = 0L

    fun initialRequest(): () -> FlowRequest = { FlowRequest("", 0L, false, flowOf(true)) }

    /**
     * isFinishing is read when the lambda is invoked, not when activityFlow is called.
     */
    fun activityFlow(activity: FragmentActivity): () -> FlowRequest = {
        FlowRequest("", 0L, false, flowOf(!activity.isFinishing))
    }

    /**
     * The value comes from launchRequest's main-scope callback, so the flow emits only after that
     * callback has run.
     */
    fun fragmentFlow(fragment: Fragment): () -> FlowRequest = {
        val data = MutableLiveData<Boolean>()
        launchRequest(primaryKey, fragment, Consumer { data.value = it })
        FlowRequest(primaryKey, 0L, false, data.asFlow())
    }

    fun permissionCheckFlow(fragment: Fragment): () -> FlowRequest = {
        FlowRequest(secondaryKey, 0L, false, flowOf(fragment.isAdded))
    }

    fun resumeFlow(activity: FragmentActivity): () -> FlowRequest = {
        val data = MutableLiveData<Boolean>()
        MainScope().launch {
            // With a zero delay, this emits whether the intent has the extra. If the activity is
            // below CREATED, nothing is emitted and the flow stays silent.
            delayedRequest(hasIntentExtra(activity), 0L, activity, Consumer { data.value = it })
        }
        FlowRequest(secondaryKey, 0L, false, data.asFlow())
    }

    fun emptyFlow(): () -> FlowRequest = { FlowRequest("", 0L, false, flowOf(true)) }

    /**
     * For example, a config value of "30" gives 30000 ms, while a blank or non-numeric value falls
     * back to 15 and gives 15000 ms. Four preloads start, but only the primary one feeds the flow.
     * postValue is used because the preload callback thread is not shown to be the main thread.
     */
    fun timeoutFlow(activity: FragmentActivity): () -> FlowRequest = {
        startTime = System.currentTimeMillis()
        // Remote value is in seconds; falls back to 15 s.
        val timeoutSeconds = ConfigStore.getInstance()
            .getString(StringCipher.decode(byteArrayOf(), 107))
            .toLongOrNull() ?: 15L
        val data = MutableLiveData<Boolean>()
        AnalyticsLogger.logEvent(
            StringCipher.decode(byteArrayOf(), 64),
            mapOf(
                StringCipher.decode(byteArrayOf(), 35) + prefixedKey(primaryKey, activity) to
                    StringDecoder.decode(byteArrayOf(), 246)
            )
        )
        PreloadManager.getInstance()
            .preload(activity, prefixedKey(primaryKey, activity)) { loaded -> data.postValue(loaded) }
        PreloadManager.getInstance()
            .preload(activity, prefixedKey(secondaryKey, activity), SilentPreloadCallback())
        PreloadManager.getInstance()
            .preload(activity, StringCipher.decode(byteArrayOf(), 236), SilentPreloadCallback())
        PreloadManager.getInstance()
            .preload(activity, StringDecoder.decode(byteArrayOf(), 202), SilentPreloadCallback())
        FlowRequest(StringCipher.decode(byteArrayOf(), 13), timeoutSeconds * 1000L, false, data.asFlow())
    }

    fun delayedFlow(activity: FragmentActivity): () -> FlowRequest = {
        val data = MutableLiveData<Boolean>()
        launchRequest(primaryKey, activity, Consumer {
            // The Boolean passed to the consumer is ignored here; any callback starts observation
            // through ObserveResultLambda.
            MainScope().launch { ObserveResultLambda(activity, data).observeResult() }
        })
        FlowRequest(primaryKey, 0L, false, data.asFlow())
    }

    fun flowStateFactory(): () -> FlowRequest = { FlowRequest("", 0L, false, flowOf(true)) }

    fun contextFlow(context: Context): () -> FlowRequest = { FlowRequest("", 0L, false, flowOf(true)) }

    // ---- Helpers ----

    private fun logger(): Logs.Logger = Logs.forTag(
        StringCipher.decode(byteArrayOf(), 88)
    )

    /**
     * True when the launching intent carries a non-empty string extra.
     */
    fun hasIntentExtra(activity: FragmentActivity): Boolean {
        // A missing extra gives null, and the check treats null and "" the same way.
        val extra: String? = activity.intent
            .getStringExtra(StringCipher.decode(byteArrayOf(), 233))
        return !extra.isNullOrEmpty()
    }

    /**
     * hasIntentExtra is evaluated again on every call, so the prefix follows the activity's
     * current intent.
     */
    private fun prefixedKey(base: String, activity: FragmentActivity): String =
        if (hasIntentExtra(activity)) StringDecoder.decode(byteArrayOf(), 19) + base else base

    /**
     * delayMs is logged before the wait.
     */
    private suspend fun delayedRequest(flag: Boolean, delayMs: Long, owner: LifecycleOwner, consumer: Consumer<Boolean>) {
        logger().log(StringDecoder.decode(byteArrayOf(), 225) + delayMs)
        // The wait happens on Default, and the result is delivered on Main, where the lifecycle
        // check and the consumer call run.
        withContext(Dispatchers.Default) {
            delay(delayMs)
            withContext(Dispatchers.Main) {
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    consumer.accept(flag)
                }
            }
        }
    }

    private fun launchRequest(key: String, owner: LifecycleOwner, consumer: Consumer<Boolean>) {
        // Logging and the analytics event happen only when the key is not blocked.
        if (!AdSdk.getInstance().isBlocked(key)) {
            val tag = StringDecoder.decode(byteArrayOf(), 215)
            val msg = "$tag$key${StringCipher.decode(byteArrayOf(), 208)}"
            logger().log(msg)
            AnalyticsLogger.logEvent(
                StringCipher.decode(byteArrayOf(), 45),
                mapOf(StringCipher.decode(byteArrayOf(), 187) + key to StringDecoder.decode(byteArrayOf(), 36))
            )
        }
        // The consumer receives isBlocked, read again at this point, so a blocked key makes the
        // flow emit true. Below CREATED, nothing is delivered.
        MainScope().launch {
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                consumer.accept(AdSdk.getInstance().isBlocked(key))
            }
        }
    }
}
