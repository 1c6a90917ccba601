/*
 * Acts as a process-wide entry point that holds the current AnalyticsApi implementation, tracks
 * activity lifecycle counts and runs a one-time setup sequence. initialize() swaps in the caller's
 * AnalyticsApi, registers the tracker and stores a Runnable; runPendingAction() later runs it,
 * which calls doInit(). doInit() can also be called directly. It runs only once per process and,
 * under the object's lock, binds the AnalyticsApi to sessions and ads, schedules workers, records
 * the first launch and notifies services. Most getters delegate to whichever deviceInfo is
 * current, so values read before initialization come from the default provider.
 */
package app.cache.marker

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.NetworkType

import com.qq.e.base.IInApp
import com.text.crypt.StringCipher

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.cache.store.CacheManager
import app.cache.store.PrefsStore
import app.common.lib.base.data.store.TimeRecord
import app.common.lib.base.env.context.ContextHolder
import app.listener.ToggleListener
import app.common.lib.base.util.log.LogUtil
import app.resources.ResourceReader
import app.autosize.adapt.AppLifecycleTracker
import app.net.model.ConnectionInfo
import app.net.model.request.RuleSet
import app.platform.core.net.api.model.wrapper.ApiWrapper
import app.job.worker.BaseThrottle
import app.session.AnalyticsApi
import app.session.SessionHolder
import app.ads.gate.AdGate
import app.cache.marker.AnalyticsTracker
import app.sdk.cache.marker.config.FeatureSwitches
import app.identity.OaidIdentityProvider
import app.sdk.cache.marker.listener.AppListener
import app.signature.ReflectionBridge
import app.prefs.RefreshScheduler
import app.net.api.coroutine.SessionRepository
import app.sdk.cache.marker.splash.AdLoader
import app.ads.loader.AppLifecycleHub
import app.status.StatusManager
import app.job.worker.TaskWorker
import app.model.timedflag.AccountSyncWorker
import app.sdk.cache.marker.work.jobs.LaunchCountWorker
import app.sdk.cache.marker.work.jobs.NetworkSyncWorker
import app.sdk.cache.security.ScreenSecurity
import app.sdk.cache.service.ServiceLocator
import app.sdk.cache.service.extra.ExtraService
import app.sdk.cache.service.primary.PrimaryService
import app.sdk.cache.service.secondary.SecondaryService
import app.text.codec.impl.decoder.StringDecoder

object SdkManager {

    /**
     * Computed once when the object is first loaded and fixed for the life of the process.
     */
    @JvmField
    val logTag: String = StringCipher.decode(byteArrayOf(), 225)

    /**
     * Optional hook that doInit calls only if it was set beforehand; setting it after doInit has
     * run has no effect.
     */
    private var initializer: Initializer? = null

    /**
     * Starts as the default provider until initialize or doInit replaces it; every delegating
     * getter reads the instance current at call time.
     */
    private var deviceInfo: AnalyticsApi = OaidIdentityProvider()

    private val refreshScheduler by lazy { RefreshScheduler }

    /**
     * Captured from whichever deviceInfo is current on first access, so reading it before
     * initialize keeps the default provider's value for good.
     */
    private val cachedAppName by lazy { getDeviceInfo().getAppName() }

    /**
     * Its init block calls LiveData.observeForever, which must run on the main thread, so the
     * first access here must also happen on the main thread.
     */
    private val activityTracker by lazy { ActivityTracker() }

    private val recentsController = RecentsController()

    /**
     * Volatile so isInitialized() on other threads sees the flag that doInit sets under the lock.
     */
    @Volatile private var initialized = false

    /**
     * Starts false and flips to true once in doInit through postValue, so observers get the change
     * on the main thread.
     */
    private val initLiveData = MutableLiveData(false)

    private val cachedAppVersion by lazy { getDeviceInfo().getAppVersion() }

    @JvmStatic
    fun getDeviceInfo(): AnalyticsApi = deviceInfo

    fun isTestChannel(): Boolean = channelFlag() == 1

    /**
     * -1 means not yet computed; after the first channelFlag() call it holds 0 or 1, and later
     * channel changes are not picked up.
     */
    private var channelFlagCache = -1

    private var pendingAction: Runnable? = null

    /**
     * Receives the stored time l for key s; recordLaunch passes -1 when nothing is stored, so -1
     * (or any value up to 1000) records the current time, while a stored value such as
     * 1700000000000 just completes.
     */
    private fun reportAfterDelay(s: String, l: Long): CompletableSource {
        // A stored time above the threshold means the first launch was already recorded
        if (l > 1000L) {
            logger().debug(StringCipher.decode(byteArrayOf(), 40) + s + StringCipher.decode(byteArrayOf(), 177) + l)
            return Completable.complete()
        }
        val t = System.currentTimeMillis()
        logger().info(StringCipher.decode(byteArrayOf(), 200) + s + StringCipher.decode(byteArrayOf(), 17) + t)
        AnalyticsTracker.recordFirstLaunch()
        // The preference copy is written synchronously, so getLastReportTime sees it even before
        // the DAO save below completes.
        PrefsStore.putLong(s, t)
        return CacheManager.dao()
            .save(s, t)
            .flatMapCompletable { completeEmpty(it) }
    }

    private fun registerDeviceInfo() {
        AdGate.bind(deviceInfo)
    }

    /**
     * The same key is used by recordLaunch, getSettingsSingle and getLastReportTime, so all three
     * read and write the same stored time.
     */
    private fun getStoredString(): String =
        CacheManager.getRxCacheAlias(
            StringCipher.decode(byteArrayOf(), 250),
            StringCipher.decode(byteArrayOf(), 170),
            StringDecoder.decode(byteArrayOf(), 246)
        )

    /**
     * Not synchronized, but concurrent first callers compute the same result from the same
     * channel, so racing only repeats the work.
     */
    private fun channelFlag(): Int {
        if (channelFlagCache == -1) {
            channelFlagCache = if (getChannel().endsWith(StringCipher.decode(byteArrayOf(), 205), ignoreCase = true))
                1 else 0
        }
        return channelFlagCache
    }

    /**
     * doInit clears pendingAction, so once the action has run, a second call takes the error
     * branch and does nothing.
     */
    @JvmStatic
    fun runPendingAction() {
        val action = pendingAction
        if (action == null) {
            logger().error(StringCipher.decode(byteArrayOf(), 89))
            return
        }
        logger().info(StringCipher.decode(byteArrayOf(), 22))
        action.run()
    }

    // Stores the configuration now and defers the full initialization until runPendingAction()
    @JvmStatic
    fun initialize(context: Context, info: AnalyticsApi, accountSecretKey: String) {
        // The cast throws ClassCastException if the application context is not an Application.
        val app = context.applicationContext as Application
        logger().info(StringCipher.decode(byteArrayOf(), 228))
        // Takes the same lock as doInit, so swapping deviceInfo and storing the action cannot
        // interleave with a running doInit. The lifecycle tracker is registered here so activity
        // counts start before full initialization.
        synchronized(this) {
            this.deviceInfo = info
            SessionHolder.trySetSession(deviceInfo)
            registerLifecycle(app)
            // Captures app, info and the key so that runPendingAction later initializes with
            // exactly these values.
            pendingAction = Runnable { doInit(app, info, accountSecretKey) }
        }
    }

    /**
     * Delegates with an empty key, which recordLaunch then stores as the saved value if it differs
     * from the current one.
     */
    @JvmStatic
    fun doInit(context: Context, info: AnalyticsApi) {
        doInit(context, info, "")
    }

    fun noOp() {}

    /**
     * Ignores the saved record; it only turns the DAO save result into a Completable that
     * completes at once.
     */
    private fun completeEmpty(record: TimeRecord): CompletableSource =
        Completable.complete()

    /**
     * Keeps paired counters: created/destroyed, started/stopped and resumed/paused, plus
     * specialCount for ToggleListener activities only. Counters are atomic, while lastPauseTime
     * and the activity reference are plain fields written by the lifecycle callbacks.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks, ActivityState {

        private var lastPauseTime: Long = 0
        // Weak so the tracker does not keep an activity alive; it is not cleared on pause, so it
        // may point to a paused activity or be null after collection.
        private var currentActivityRef: WeakReference<Activity>? = null
        private val createdCount = AtomicInteger()
        private val specialCount = AtomicInteger()
        private val resumedCount = AtomicInteger()
        private val startedCount = AtomicInteger()
        // Updated with setValue in onActivityPaused and onActivityResumed, which requires the main
        // thread where the lifecycle callbacks run.
        private val resumedLiveData = MutableLiveData<Int>()

        override fun isStarted(): Boolean = startedCount.get() > 0

        override fun getResumedCount(): Int = resumedCount.get()

        override fun getCreatedCount(): Int = createdCount.get()

        override fun getCurrentActivity(): Activity? = currentActivityRef?.get()

        override fun getLastPauseTime(): Long = lastPauseTime

        override fun getSpecialCount(): Int = specialCount.get()

        override fun getResumedLiveData(): LiveData<Int> = resumedLiveData

        init {
            // Registered without removal; because SdkManager creates the tracker once through
            // lazy, only one such observer exists.
            AppLifecycleTracker.getInstance().getForegroundState().observeForever { onReadyChanged(it) }
        }

        companion object {
            /**
             * Only true values trigger a report; false values are ignored.
             */
            private fun onReadyChanged(b: Boolean) {
                if (b)
                    SdkManager.reportEvent(StringDecoder.decode(byteArrayOf(), 9))
            }
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            // Applied in onCreate, before the activity shows content, and only when the flag
            // equals 1.
            if (ScreenSecurity.getFlag(activity, StringCipher.decode(byteArrayOf(), 189)) == 1) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            createdCount.incrementAndGet()
            if (activity is ToggleListener) {
                EventReporter.logEvent(StringDecoder.decode(byteArrayOf(), 33),
                    mapOf(StringDecoder.decode(byteArrayOf(), 36) to StringCipher.decode(byteArrayOf(), 240)))
                specialCount.incrementAndGet()
                AppLifecycleHub.onSplashCreated()
            }
            SdkManager.getDeviceInfo().onActivityCreated(activity)
            LogUtil.i(StringCipher.decode(byteArrayOf(), 190) + createdCount.get())
            if (activity is IInApp) {
                // Increases by one for each IInApp activity created and is never decreased here.
                AppLifecycleHub.setCurrentTaskId(AppLifecycleHub.getCurrentTaskId() + 1)
            }
            SdkManager.reportEvent(StringCipher.decode(byteArrayOf(), 91))
        }

        override fun onActivityDestroyed(activity: Activity) {
            // registerLifecycle unregisters before registering, so each destroy is counted once
            // even if registration is repeated.
            createdCount.decrementAndGet()
            if (activity is ToggleListener) {
                specialCount.decrementAndGet()
            }
            LogUtil.i(StringCipher.decode(byteArrayOf(), 249) + createdCount.get())
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

        override fun onActivityPaused(activity: Activity) {
            SdkManager.getDeviceInfo().onActivityPaused(activity)
            // Epoch milliseconds of the latest pause across all activities.
            lastPauseTime = System.currentTimeMillis()
            val count = resumedCount.decrementAndGet()
            resumedLiveData.value = count
        }

        override fun onActivityResumed(activity: Activity) {
            SdkManager.getDeviceInfo().onActivityResumed(activity)
            currentActivityRef = WeakReference(activity)
            val count = resumedCount.incrementAndGet()
            resumedLiveData.value = count
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount.incrementAndGet()
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount.decrementAndGet()
        }
    }

    @JvmStatic
    fun doInit(context: Context, info: AnalyticsApi, key: String) {
        // The cast throws ClassCastException if the application context is not an Application.
        val app = context.applicationContext as Application
        // Cleared before the initialized check, so even a repeated call drops any stored action.
        pendingAction = null
        synchronized(this) {
            // The check and set under the lock make only the first call run the sequence; later
            // calls return at once, even with a different info.
            if (initialized) return
            initialized = true
            deviceInfo = info
            val ott = AnalyticsTracker
            ott.begin()
            // Runs before SessionHolder and AdGate receive deviceInfo, so both get an initialized
            // instance.
            deviceInfo.init(app)
            SessionHolder.trySetSession(deviceInfo)
            registerDeviceInfo()
            ott.markInitStep()
            ResourceReader.setup(context)
            // Reading deviceProperty here performs its reflection call.
            logger().info(StringCipher.decode(byteArrayOf(), 56) + deviceProperty)
            initializer?.init()
            StatusManager.initialize()
            initializeWorkers()
            // Safe to repeat after initialize because registerLifecycle unregisters first.
            registerLifecycle(app)
            recordLaunch(context, key)
            // Posted, so a getValue() right after this line may still return false.
            initLiveData.postValue(true)
            AdGate.start()
            AdLoader.preload()
            notifyServices()
            AppContext.start()
        }
    }

    /**
     * Both intervals are passed in milliseconds: 60000 for the periodic job and 30000 for the job
     * that needs a connected network.
     */
    private fun initializeWorkers() {
        TaskWorker.start()
        SessionRepository.getInstance().refresh()
        BaseThrottle.schedulePeriodic(AccountSyncWorker::class.java,
            TimeUnit.SECONDS.toMillis(60))
        BaseThrottle.scheduleWithConstraints(NetworkSyncWorker::class.java,
            TimeUnit.SECONDS.toMillis(30)) { builder ->
            builder.setRequiredNetworkType(NetworkType.CONNECTED)
        }
        AnalyticsTracker.initAfterDelay()
    }

    /**
     * Looks up the stored time with a default of -1, which reportAfterDelay treats as "not
     * recorded". The returned subscription is not kept, so it cannot be disposed.
     */
    private fun recordLaunch(context: Context, key: String) {
        val timeKey = getStoredString()
        val completable = CacheManager.dao()
            .getTime(timeKey, -1L)
            .flatMapCompletable { reportAfterDelay(timeKey, it) }
        completable.subscribeBy(onComplete = {})
        val valueKey = savedValueKey()
        // Writes only when the stored value differs, so repeated launches with the same key cause
        // no write.
        if (PrefsStore.getString(valueKey) != key) {
            PrefsStore.putString(valueKey, key)
        }
    }

    /**
     * Each service is notified only if the locator returns a non-null instance; the nullable cast
     * throws if a service of another type is registered under that name.
     */
    private fun notifyServices() {
        (ServiceLocator.getService(StringDecoder.decode(byteArrayOf(), 32)) as PrimaryService?)?.onSdkInitialized()
        (ServiceLocator.getService(StringDecoder.decode(byteArrayOf(), 19)) as SecondaryService?)?.onSdkInitialized()
        (ServiceLocator.getService(StringDecoder.decode(byteArrayOf(), 132)) as ExtraService?)?.onSdkInitialized()
    }

    private fun savedValueKey(): String =
        CacheManager.getRxCacheAlias(
            StringCipher.decode(byteArrayOf(), 119),
            StringCipher.decode(byteArrayOf(), 200),
            StringCipher.decode(byteArrayOf(), 230)
        )

    /**
     * Read from ConnectionInfo on every access; no copy is kept.
     */
    val statsConfig: RuleSet
        get() = ConnectionInfo.getInstance().getRuleSet()

    val observeState: LiveData<Boolean>
        get() = deviceInfo.getReadyState()

    /**
     * Reports false while the ready LiveData has no value yet.
     */
    val isReady: Boolean
        get() = observeState.value ?: false

    fun getActivityTrackerInstance(): ActivityState = activityTracker

    val deviceId: String get() = deviceInfo.getDeviceId()

    fun getStatsCounter(): AnalyticsApi = deviceInfo

    fun getPackageName(): String = deviceInfo.getPackageName()

    fun getNetworkClient(): ApiWrapper = ConnectionInfo.getInstance().getApiWrapper()

    fun getOsVersion(): String = deviceInfo.getOsVersion()

    fun getSdkVersion(): String = deviceInfo.getSdkVersion()

    fun getAppVersion(): String = cachedAppVersion

    fun getPlatformCode(): Int = deviceInfo.getMode()

    fun getVersionCode(): Int = deviceInfo.getVersionCode()

    fun logger(): LogUtil.Logger = LogUtil.getLogger(StringDecoder.decode(byteArrayOf(), 80))

    /**
     * Calls a PackageManager method by reflection with the package name; a non-String result and
     * any exception each return a fixed fallback string.
     */
    val deviceProperty: String
        get() = try {
            val result: Any? = ReflectionBridge.on(ContextHolder.getContext().packageManager)
                .call(StringDecoder.decode(byteArrayOf(), 20), getPackageName())
                .get()
            result as? String ?: StringDecoder.decode(byteArrayOf(), 93)
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), 183)
        }

    /**
     * Recomputed on every access. The value stays empty when the call throws or returns something
     * other than a String, and the exception message is logged.
     */
    val cachedProperty: String
        get() {
            var value = ""
            try {
                val result: Any? = ReflectionBridge.onClass(StringDecoder.decode(byteArrayOf(), 98))
                    .call(
                        StringDecoder.decode(byteArrayOf(), 51),
                        arrayOf<Class<*>>(Context::class.java),
                        ContextHolder.getContext()
                    )
                    .get()
                val text = result as? String
                if (text != null) {
                    value = text
                }
            } catch (e: Exception) {
                LogUtil.d(StringCipher.decode(byteArrayOf(), 48) + e.message)
            }
            LogUtil.d(StringDecoder.decode(byteArrayOf(), 170) + value)
            return value
        }

    fun getConfigValue(key: String): String = deviceInfo.getConfigValue(key)

    fun getDefaultConfigValue(): String = deviceInfo.getConfigValue(StringDecoder.decode(byteArrayOf(), 80))

    fun getExtraConfigValue(): String = deviceInfo.getConfigValue(StringCipher.decode(byteArrayOf(), 219))

    fun getSavedValue(): String? = PrefsStore.getString(savedValueKey())

    /**
     * Unregistering first keeps a single registration even though both initialize and doInit call
     * this.
     */
    fun registerLifecycle(application: Application) {
        application.unregisterActivityLifecycleCallbacks(activityTracker)
        application.registerActivityLifecycleCallbacks(activityTracker)
    }

    /**
     * Does nothing when no activity has been resumed yet or the weak reference has been cleared.
     */
    fun applyToCurrentActivity(enabled: Boolean) {
        val activity = activityTracker.getCurrentActivity()
        if (activity != null) {
            recentsController.update(activity, enabled)
        }
    }

    fun getAppName(): String = cachedAppName

    fun getAppId(): String = deviceInfo.getAppId()

    val appKey: String get() = deviceInfo.getAppKey()

    val sdkToken: String get() = deviceInfo.getToken()

    fun getChannel(): String = deviceInfo.getChannel()

    /**
     * Must be called before doInit runs to have any effect.
     */
    fun setInitializer(init: Initializer) {
        initializer = init
    }

    fun addInitCallback(listener: AppListener) {
        recentsController.addListener(listener)
    }

    fun removeInitCallback(listener: AppListener) {
        recentsController.removeListener(listener)
    }

    interface Initializer { fun init() }

    fun isInitialized(): Boolean = initialized

    /**
     * A null status value counts as not debug.
     */
    fun isDebugEnabled(): Boolean {
        val prefix = StringCipher.decode(byteArrayOf(), 180)
        LogUtil.d(prefix + StatusManager.getStatus().value.toString())
        val isDebug = StatusManager.getStatus().value == true
        LogUtil.d(StringCipher.decode(byteArrayOf(), 177) + isDebug)
        return isDebug
    }

    val imsi: String get() = deviceInfo.getImsi()

    val oaid: String get() = deviceInfo.getOaid()

    /**
     * Defaults to 0 when nothing is stored, whereas recordLaunch uses -1 for the same lookup.
     */
    fun getSettingsSingle(): Single<Long> {
        val key = getStoredString()
        return CacheManager.dao().getTime(key, 0L)
    }

    /**
     * Runs the session sync and the launch-count update as two parallel child coroutines on the IO
     * dispatcher; the count increases by one only when the config is enabled.
     */
    fun launchBackgroundTask() {
        GlobalScope.launch {
            val syncJob = launch {
                withContext(Dispatchers.IO) {
                    SessionRepository.getInstance().sync(true)
                }
            }
            val counterJob = launch {
                withContext(Dispatchers.IO) {
                    if (AppContext.getConfig().isEnabled()) {
                        LaunchCountWorker.setCount(LaunchCountWorker.getCount() + 1)
                    }
                }
            }
            syncJob.join()
            counterJob.join()
        }
    }

    /**
     * Reads the preference copy written by reportAfterDelay and returns 0 when none exists.
     */
    fun getLastReportTime(): Long {
        val key = getStoredString()
        return PrefsStore.getLong(key, 0L)
    }

    /**
     * The switch defaults to false, so nothing is reported unless it is explicitly enabled.
     */
    fun reportEvent(s: String) {
        if (FeatureSwitches.isEnabled(StringDecoder.decode(byteArrayOf(), 201), false)) {
            EventReporter.report(s)
        }
    }

    /**
     * Exposes the mutable instance, so callers can also set values on it, not only observe it.
     */
    fun getInitLiveData(): MutableLiveData<Boolean> {
        return initLiveData
    }

}
