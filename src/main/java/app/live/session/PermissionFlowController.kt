/*
 * Builds the start-up steps as () -> StreamConfig factories that share one controller's state: the
 * time of the last activity step and two ad labels. Steps bound to a fragment or an activity
 * publish their result through a MutableLiveData turned into a flow, so a step is done once that
 * LiveData gets a value. activityTask stamps lastCheckTime and registers cache listeners. runCheck
 * later waits until the interval since that stamp has passed, then asks the ad presenter, through
 * launchLoad, whether the label is loaded. The companion lets step classes in this package reach
 * the private state.
 */
package app.live.session

import android.content.Context
import android.os.Build
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.ads.loader.AdLoader
import app.bootstrap.StartupConsent
import app.cache.AnalyticsDataCallback
import app.cache.loader.CacheManager
import app.cache.marker.AnalyticsTracker
import app.sdk.core.common.base.logbackend.LogHelper
import app.sdk.core.common.base.logbackend.LogHelper.TagLogger
import app.live.compat.ApiCompatHelper
import app.settings.remote.flags.FeatureFlags as FeatureGate
import app.net.api.coroutine.SessionRepository
import app.util.decode.StringDecoder
import com.k.y.StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PermissionFlowController {
    /**
     * Milliseconds since the epoch, set only by activityTask. While it is still 0, runCheck's
     * remaining time comes out negative for any interval below the current epoch time, so no wait
     * happens.
     */
    var lastCheckTime = 0L
        private set
    /**
     * Primary ad label: TagGetter and runCheck pass it to launchLoad, and activityTask registers
     * the result listener under it.
     */
    private val tag = StringDecoder.decode(byteArrayOf(), 224)
    /**
     * Second label: activityTask registers an AnalyticsDataCallback under it, and fallbackLabel
     * exposes it.
     */
    private val key = StringCipher.decode(byteArrayOf(), 23)

    /**
     * These three builders return single shared function values, so every call hands out the same
     * step.
     */
    fun baseTask(): () -> StreamConfig = DefaultStateProvider
    fun infoTask(): () -> StreamConfig = runCheckStatic
    fun extraTask(): () -> StreamConfig = DelayedFlowFactory

    /**
     * Each call creates a new TagGetter bound to this fragment and this controller.
     */
    fun fragmentTask(fragment: Fragment): () -> StreamConfig = TagGetter(fragment, this)

    /**
     * The analytics event is logged when the step is invoked, not when the fragment resumes.
     */
    fun lifecycleTask(fragment: Fragment): () -> StreamConfig = {
        AnalyticsTracker.logEvent(StringCipher.decode(byteArrayOf(), 23), mapOf(StringCipher.decode(byteArrayOf(), 84) to StringCipher.decode(byteArrayOf(), 63)))
        val result = MutableLiveData<Boolean>()
        // The check only runs once the fragment is resumed; the flow completes when result becomes true
        fragment.lifecycleScope.launchWhenResumed {
            // All four branches end by setting true, so this step can only report success; they
            // differ only in the work done beforehand.
            if (!FeatureGate.isEnabled()) {
                logger().debugDefault(StringDecoder.decode(byteArrayOf(), 202))
                result.value = true
            } else {
                val profile = SessionRepository.getInstance().getUserResource()?.data
                // A missing resource or profile makes actType null, which takes this branch as
                // long as the compared value is not null.
                if (profile?.actType != StringDecoder.decode(byteArrayOf(), 12)) {
                    logger().debugDefault(StringCipher.decode(byteArrayOf(), 150))
                    result.value = true
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    result.value = true
                } else {
                    ApiCompatHelper.prepare(fragment.requireContext())
                    // The fixed 2000 ms pause follows applyWallpaper before success is reported.
                    // Under launchWhenResumed the pause is suspended while the fragment is not
                    // resumed, and it is cancelled if the fragment is destroyed, leaving result
                    // unset.
                    delay(2000L)
                    result.value = true
                }
            }
        }
        StreamConfig(StringCipher.decode(byteArrayOf(), 0), -1L, true, result.asFlow())
    }

    fun resultTask(activity: FragmentActivity): () -> StreamConfig = ResumedFlowFactory(activity, this)

    /**
     * Runs on every invocation; this stamp is what runCheck measures its wait from.
     */
    fun activityTask(activity: FragmentActivity): () -> StreamConfig = {
        lastCheckTime = System.currentTimeMillis()
        val interval = StartupConsent.instance.getConfigAs(StringCipher.decode(byteArrayOf(), 98)).toLongOrNull() ?: 15L
        val result = MutableLiveData<Boolean>()
        AnalyticsTracker.logEvent(StringCipher.decode(byteArrayOf(), 75), mapOf(StringCipher.decode(byteArrayOf(), 119) + prefixIfFromIntent(tag, activity) to StringDecoder.decode(byteArrayOf(), 94)))
        CacheManager.instance.registerListener(activity, prefixIfFromIntent(tag, activity), StateCallback(result))
        CacheManager.instance.registerListener(activity, prefixIfFromIntent(key, activity), AnalyticsDataCallback())
        CacheManager.instance.registerListener(activity, StringDecoder.decode(byteArrayOf(), 208), AnalyticsDataCallback())
        CacheManager.instance.registerListener(activity, StringCipher.decode(byteArrayOf(), 247), AnalyticsDataCallback())
        StreamConfig(StringCipher.decode(byteArrayOf(), 67), interval * 1000L, false, result.asFlow())
    }

    fun contextTask(context: Context): () -> StreamConfig = ConfigFactory
    fun permissionTask(activity: FragmentActivity): () -> StreamConfig = ShowConsentStatic(activity)
    fun finalTask(activity: FragmentActivity): () -> StreamConfig = LambdaAction(activity, this)

    fun isGranted(activity: FragmentActivity): Boolean {
        // Returns true only when the intent carries the checked string extra with a non-empty
        // value; a null or empty value gives false.
        return !activity.intent.getStringExtra(StringCipher.decode(byteArrayOf(), 146)).isNullOrEmpty()
    }

    // Adds a prefix to the value when the activity was started with the marker extra
    private fun prefixIfFromIntent(value: String, activity: FragmentActivity): String =
        if (isGranted(activity)) StringCipher.decode(byteArrayOf(), 91) + value else value

    /**
     * Looks up the TagLogger for one fixed tag on every call.
     */
    private fun logger(): TagLogger = LogHelper.getTagLogger(StringDecoder.decode(byteArrayOf(), 228))

    /**
     * Asks the presenter twice. The first check is immediate and only logs a warning and an
     * analytics event when the ad is not loaded yet. The second runs once the owner is resumed,
     * and its answer goes to the observer.
     */
    private fun launchLoad(tag: String, lifecycleOwner: LifecycleOwner, observer: Consumer<Boolean>) {
        if (!AdLoader.shared.getPresenter().isLoaded(tag)) {
            logger().warnDefault(StringDecoder.decode(byteArrayOf(), 62) + tag + StringDecoder.decode(byteArrayOf(), 152))
            AnalyticsTracker.logEvent(StringCipher.decode(byteArrayOf(), 74), mapOf(StringDecoder.decode(byteArrayOf(), 94) + tag to StringCipher.decode(byteArrayOf(), 235)))
        }
        // MainScope is not tied to the owner. whenResumed suspends until the owner is RESUMED, and
        // the wait is cancelled if the owner is destroyed first, so the observer may never be
        // called.
        MainScope().launch {
            lifecycleOwner.whenResumed {
                observer.accept(AdLoader.shared.getPresenter().isLoaded(tag))
            }
        }
    }

    /**
     * Suspends the caller until the wait is over. enabled chooses between asking the ad presenter
     * and reporting false straight away.
     */
    suspend fun runCheck(enabled: Boolean, interval: Long, lifecycleOwner: LifecycleOwner, observer: Consumer<Boolean>) {
        logger().warnDefault(StringCipher.decode(byteArrayOf(), 214) + interval)
        withContext(Dispatchers.Default) {
            // Wait until the interval (ms, as LambdaAction computes it) since the last check has passed
            val remaining = lastCheckTime + interval - System.currentTimeMillis()
            // Example: a stamp of 10000, an interval of 15000 and a current time of 12000 give a
            // delay of 13000 ms. A stamp older than the interval gives a negative value and no
            // delay.
            if (remaining > 0) {
                delay(remaining)
            }
            if (enabled) {
                // This is called from Dispatchers.Default, but launchLoad starts its own MainScope
                // coroutine, so the observer still runs on the main thread.
                launchLoad(tag, lifecycleOwner, observer)
            } else {
                // Without the launch extra there is no ad to wait for: the step is told it is through.
                withContext(Dispatchers.Main) { observer.accept(false) }
            }
        }
    }

    /**
     * TagGetter reaches the private label and launchLoad through these functions.
     */
    companion object {
        fun label(controller: PermissionFlowController): String = controller.tag
        fun fallbackLabel(controller: PermissionFlowController): String = controller.key
        fun reporterFor(controller: PermissionFlowController): TagLogger = controller.logger()
        fun observeLabel(controller: PermissionFlowController, label: String, lifecycleOwner: LifecycleOwner, consumer: Consumer<Boolean>) =
            controller.launchLoad(label, lifecycleOwner, consumer)
    }
}
