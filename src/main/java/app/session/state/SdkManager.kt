/*
 * Holds process-wide SDK state: it keeps the DeviceInfo supplied by the host, runs a one-time
 * startup sequence, and exposes device information, storage, sync and activity-tracking helpers to
 * the rest of the program. Startup runs at once through initNow, or later: initAsync stores a
 * Runnable that runPendingInit executes. Both paths end in initNow, which the initialized flag
 * guards so the sequence runs at most once. Startup reads a sync value from SyncDatabase and may
 * write a timestamp back, schedules background work, starts modules and flips the ready LiveData
 * to true. ActivityTracker is registered as lifecycle callbacks and keeps activity counters plus a
 * weak reference to the last resumed activity.
 */
package app.session.state

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.NetworkType
import app.base.common.lib.core.context.AppContextHolder
import app.base.common.lib.store.kv.SyncDatabase
import app.base.common.lib.store.kv.SyncTimer
import app.base.common.lib.ui.TrackedActivity
import app.base.common.lib.util.log.Logger
import app.base.common.lib.util.net.NetworkStatus
import app.framework.core.data.storage.center.DataCenter
import app.framework.core.data.storage.model.EventStore
import app.framework.core.data.storage.model.record.RecordStore
import app.framework.core.status.StatusCenter
import app.framework.core.work.scheduler.WorkScheduler
import app.session.core.config.DeviceInfo
import app.session.core.config.store.ConfigStore
import app.session.core.modules.ModuleRegistry
import app.session.core.modules.extension.ExtensionModule
import app.session.core.modules.plugin.PluginModule
import app.session.core.modules.service.ServiceModule
import app.session.core.security.ScreenPolicy
import app.session.core.state.defaults.impl.DefaultDeviceInfo
import app.session.core.state.flags.FeatureFlags
import app.session.core.state.listener.ActivityListener
import app.session.core.state.ready.ReadyHolder
import app.session.core.state.reflect.ReflectHelper
import app.session.core.state.report.SyncHelper
import app.session.core.state.runtime.SdkRuntime
import app.session.core.state.scene.AdSceneConfig
import app.net.api.coroutine.SessionRepository
import app.session.core.state.warmup.WarmUp
import app.session.core.state.work.WorkInitializer
import app.session.core.state.work.worker.NetworkWorker
import app.session.core.state.work.worker.ScheduledWorker
import app.session.core.state.work.worker.WorkerStats
import app.text.codec.strings.cipher.StringCipher
import com.qq.e.base.IInApp
import com.s.g.StringDecoder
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

object SdkManager {
    /**
     * Deferred startup set by initAsync. initNow clears it at its start, so calling runPendingInit
     * after a direct init finds nothing and only warns.
     */
    private var pendingInit: Runnable? = null
    /**
     * Optional host hook from setInitializer. initNow invokes it only if it was set before that
     * call, so setting it afterwards has no effect.
     */
    private var initializer: Initializer? = null

    /**
     * initNow writes this under the object lock, but isInitialized reads it without the lock, so
     * it is volatile to make the update visible to other threads.
     */
    @Volatile
    private var initialized = false
    /**
     * Starts as a DefaultDeviceInfo so the getters work before any init; initAsync and initNow
     * replace it.
     */
    private var activeDeviceInfo: DeviceInfo = DefaultDeviceInfo()
    private val sdkRuntime by lazy { SdkRuntime }
    /**
     * Single tracker instance. registerLifecycle relies on getting the same object each time, so
     * unregister-then-register never adds the callbacks twice.
     */
    private val activityTracker by lazy { ActivityTracker() }
    private var listenerRegistry = ActivityListenerRegistry()
    /**
     * Starts false. initNow posts true once, and observers are notified on the main thread.
     */
    private val readyContainer = MutableLiveData<Boolean>(false)
    /**
     * Resolved on first access and then kept, so a later DeviceInfo replacement does not change
     * the returned name; the same holds for the version below.
     */
    private val cachedAppName: String by lazy { getDeviceInfo().getAppName() }
    private val cachedAppVersion: String by lazy { getDeviceInfo().getAppVersion() }

    // -1 until the channel has been checked, then 1 or 0
    private var channelFlag = -1

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 160)

    @JvmStatic
    fun initDefault(context: Context, deviceInfo: DeviceInfo) {
        // Immediate init with an empty app id; syncSession then saves the empty string as the app
        // id if the stored one differs.
        initNow(context, deviceInfo, "")
    }

    @JvmStatic
    fun initAsync(context: Context, deviceInfo: DeviceInfo, appId: String) {
        val app = context.applicationContext as Application
        log().debug(StringCipher.decode(byteArrayOf(), 23))
        // Under the lock, the device info and config are installed early and lifecycle tracking is
        // registered, so activity counters start before full init; the rest of the work is only
        // captured here, not run.
        synchronized(this) {
            this.activeDeviceInfo = deviceInfo
            ConfigStore.init(activeDeviceInfo)
            registerLifecycle(app)
            // Running this Runnable calls initNow, which does nothing if init has already
            // happened.
            this.pendingInit = Runnable {
                runDeferredInit(app, deviceInfo, appId)
            }
        }
    }

    private fun runDeferredInit(app: Application, deviceInfo: DeviceInfo, appId: String) {
        initNow(app, deviceInfo, appId)
    }

    /**
     * The Runnable is not cleared here; initNow clears pendingInit itself. The method is not
     * synchronized, but the initialized check inside initNow keeps the startup sequence single.
     */
    @JvmStatic
    fun runPendingInit() {
        val pending = this.pendingInit
        if (pending == null) {
            log().warn(StringCipher.decode(byteArrayOf(), 84))
            return
        }
        log().debug(StringDecoder.decode(byteArrayOf(), 60))
        pending.run()
    }

    @JvmStatic
    fun initNow(context: Context, deviceInfo: DeviceInfo, appId: String) {
        val app = context.applicationContext as Application
        // This happens before the lock is taken, so even a call that returns early because init is
        // done drops any pending deferred init.
        pendingInit = null
        synchronized(this) {
            // Returning inside synchronized releases the lock; repeated calls, including the
            // Runnable from initAsync, are no-ops.
            if (initialized) {
                return
            }
            // The flag is set before the steps run, so if a later step throws, initialized stays
            // true and init is not retried.
            initialized = true
            this.activeDeviceInfo = deviceInfo
            AdSceneConfig.prepareSdk()
            // The cached app id is set and DeviceInfo.init runs before ConfigStore and ReadyHolder
            // receive the object, so both get the initialized instance.
            activeDeviceInfo.setCachedAppId(ReadyHolder.getCachedAppId())
            activeDeviceInfo.init(app)
            ConfigStore.init(activeDeviceInfo)
            bindDeviceInfo()
            AdSceneConfig.applyConfig()
            NetworkStatus.init(context)
            log().debug(StringDecoder.decode(byteArrayOf(), 230) + queryPackageManager())
            // The host hook runs after device and network setup, and before warm-up and work
            // scheduling.
            initializer?.init()
            WarmUp.warmUp()
            initAdNetworks()
            // This registers again for callers that used only initNow; registerLifecycle
            // unregisters first, so the tracker is not added twice.
            registerLifecycle(app)
            syncSession(context, appId)
            // postValue works from any thread, but observers see true only after a main-thread
            // hop, which may come after the ReadyHolder and report calls below.
            readyContainer.postValue(true)
            ReadyHolder.onReady()
            SyncHelper.reportDeviceInfo()
            initReadyLogger()
            StartupTracker.onInitFinished()
        }
    }

    private fun bindDeviceInfo() {
        ReadyHolder.attach(activeDeviceInfo)
    }

    @JvmStatic
    fun getDeviceInfo(): DeviceInfo {
        return this.activeDeviceInfo
    }

    /**
     * Reads the stored sync value, defaulting to -1 when absent, and passes it to syncWithBackend.
     * The subscription runs detached with only onComplete supplied, and this method returns before
     * it finishes. appId is then written under its own key, but only when it differs from the
     * stored string.
     */
    private fun syncSession(context: Context, appId: String) {
        val key = syncKey()
        val completable = SyncDatabase.dao().getLong(key, -1L).flatMapCompletable { value ->
            syncWithBackend(key, value)
        }
        completable.subscribeBy(onComplete = {})
        val idKey = appIdKey()
        val prefs = SyncTimer
        if (prefs.getString(idKey) != appId) {
            prefs.putString(idKey, appId)
        }
    }

    private fun appIdKey(): String = SyncDatabase.buildKey(
        StringCipher.decode(byteArrayOf(), 10),
        StringDecoder.decode(byteArrayOf(), 240),
        StringDecoder.decode(byteArrayOf(), 110)
    )

    /**
     * A stored value above 1000 counts as already synced: it is logged and the method completes
     * without writing. A value of -1 (nothing saved) or any value up to 1000 stores the current
     * millisecond time. That timestamp is far above 1000, so on the next start this write is
     * skipped.
     */
    private fun syncWithBackend(key: String, value: Long): CompletableSource {
        if (value > 1000L) {
            log().error(StringCipher.decode(byteArrayOf(), 15) + key + StringCipher.decode(byteArrayOf(), 255) + value)
            return Completable.complete()
        }
        val now = System.currentTimeMillis()
        log().debug(StringDecoder.decode(byteArrayOf(), 100) + key + StringCipher.decode(byteArrayOf(), 167) + now)
        AdSceneConfig.onSyncCreated()
        // SyncTimer gets the same timestamp synchronously and getStoredSyncTime reads it from
        // there; getSyncTime reads the database copy.
        SyncTimer.putLong(key, now)
        return SyncDatabase.dao().putLong(key, now)
            .flatMapCompletable { Completable.complete() }
    }

    /**
     * Periods are passed in milliseconds: 60 s becomes 60000 for ScheduledWorker and 30 s becomes
     * 30000 for NetworkWorker, which runs only while a network connection is available.
     */
    private fun initAdNetworks() {
        WorkInitializer.init()
        SessionRepository.getInstance().refresh()
        val unit = TimeUnit.SECONDS
        WorkScheduler.schedule(ScheduledWorker::class.java, unit.toMillis(60L))
        WorkScheduler.scheduleWithConstraints(NetworkWorker::class.java, unit.toMillis(30L)) { builder ->
            builder.setRequiredNetworkType(NetworkType.CONNECTED)
        }
        AdSceneConfig.onTasksScheduled()
    }

    /**
     * Looks up three modules by name. The safe calls skip a missing module, but a registered
     * object of another type makes the as cast throw.
     */
    private fun initReadyLogger() {
        val registry = ModuleRegistry
        val pluginModule = registry.find(StringCipher.decode(byteArrayOf(), 208)) as PluginModule?
        pluginModule?.start()
        val extensionModule = registry.find(StringCipher.decode(byteArrayOf(), 198)) as ExtensionModule?
        extensionModule?.start()
        val serviceModule = registry.find(StringDecoder.decode(byteArrayOf(), 235)) as ServiceModule?
        serviceModule?.launch()
    }

    private fun tracker(): ActivityTracker = activityTracker

    private fun syncKey(): String = SyncDatabase.buildKey(
        StringDecoder.decode(byteArrayOf(), 49),
        StringCipher.decode(byteArrayOf(), 77),
        StringDecoder.decode(byteArrayOf(), 73)
    )

    private fun runtime(): SdkRuntime = sdkRuntime

    /**
     * Computed once from the channel suffix check and cached. The channel is read at the first
     * call only, so later channel changes are not reflected.
     */
    private fun resolveChannelFlag(): Int {
        if (channelFlag == -1) {
            channelFlag = if (getChannel().endsWith(StringDecoder.decode(byteArrayOf(), 185), ignoreCase = true)) 1 else 0
        }
        return channelFlag
    }

    fun getRecordStore(): RecordStore = DataCenter.getInstance().recordStore()

    /**
     * Calls a static method on a class looked up by name, passing the application context. A
     * non-String result or any exception leaves the empty string, and the outcome is logged either
     * way.
     */
    fun getReflectedValue(): String {
        var result = ""
        try {
            val value = ReflectHelper.onClass(StringDecoder.decode(byteArrayOf(), 202))
                .call(
                    StringDecoder.decode(byteArrayOf(), 3),
                    arrayOf<Class<*>>(Context::class.java),
                    arrayOf<Any?>(AppContextHolder.context())
                )
                .get()
            val text = value as? String
            if (text != null) {
                result = text
            }
        } catch (e: Exception) {
            Logger.d(StringDecoder.decode(byteArrayOf(), 87) + e.message)
        }
        Logger.d(StringCipher.decode(byteArrayOf(), 245) + result)
        return result
    }

    fun getExtraConfig(): String = activeDeviceInfo.getExtra(StringCipher.decode(byteArrayOf(), 61))

    fun getVersionCode(): Int = activeDeviceInfo.getVersionCode()

    /**
     * Does nothing if no activity has resumed yet or the weak reference has been cleared.
     */
    fun notifyCurrentActivity(flag: Boolean) {
        val activity = tracker().currentActivity()
        if (activity != null) {
            listenerRegistry.dispatch(activity, flag)
        }
    }

    fun getAppVersion(): String = cachedAppVersion

    /**
     * Calls a PackageManager method by reflection with this app's package name. A non-String
     * result and an exception each give a fixed fallback string instead of throwing.
     */
    fun queryPackageManager(): String {
        return try {
            val value = ReflectHelper.on(AppContextHolder.context().packageManager)
                .call(StringCipher.decode(byteArrayOf(), 225), arrayOf<Any?>(getPackageName()))
                .get()
            (value as? String) ?: StringCipher.decode(byteArrayOf(), 146)
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), 206)
        }
    }

    fun getExtraSetting(): String = activeDeviceInfo.getExtra(StringDecoder.decode(byteArrayOf(), 166))

    fun getSource(): String = activeDeviceInfo.getSource()

    fun addActivityListener(listener: ActivityListener) {
        listenerRegistry.addListener(listener)
    }

    fun getChannel(): String = activeDeviceInfo.getChannel()

    fun getDeviceId(): String = activeDeviceInfo.getDeviceId()

    fun isSpecialChannel(): Boolean = resolveChannelFlag() == 1

    /**
     * Returns the tracker through its AnimSpinner interface, which exposes the counts and
     * foreground state without the lifecycle callbacks.
     */
    fun getActivityState(): AnimSpinner = tracker()

    /**
     * Unregistering first makes repeated calls from initAsync and initNow harmless for the same
     * tracker.
     */
    fun registerLifecycle(application: Application) {
        application.unregisterActivityLifecycleCallbacks(tracker())
        application.registerActivityLifecycleCallbacks(tracker())
    }

    fun removeActivityListener(listener: ActivityListener) {
        listenerRegistry.removeListener(listener)
    }

    fun getOaid(): String = activeDeviceInfo.getOaid()

    /**
     * Returns true only when WarmUp's ready value is exactly true; null counts as false.
     */
    fun isWarmedUp(): Boolean {
        val prefix = StringDecoder.decode(byteArrayOf(), 178)
        val warmUp = WarmUp
        Logger.d(prefix + warmUp.readyState().value.toString())
        val ready = warmUp.readyState().value == true
        Logger.d(StringDecoder.decode(byteArrayOf(), 83) + ready)
        return ready
    }

    fun currentDeviceInfo(): DeviceInfo = activeDeviceInfo

    /**
     * Returns null when syncSession has never stored an app id.
     */
    fun getSavedAppId(): String? = SyncTimer.getString(appIdKey())

    fun getBuildTag(): String = activeDeviceInfo.getBuildTag()

    fun getExtra(key: String): String = activeDeviceInfo.getExtra(key)

    fun isInitialized(): Boolean = initialized

    fun getPackageName(): String = activeDeviceInfo.getPackageName()

    /**
     * Reads the database copy with a default of 0, unlike the -1 default in syncSession, so
     * callers see 0 when nothing was stored.
     */
    fun getSyncTime(): Single<Long> {
        val key = syncKey()
        return SyncDatabase.dao().getLong(key, 0L)
    }

    fun getAppId(): String = activeDeviceInfo.getAppId()

    fun getEnabledState(): LiveData<Boolean> = activeDeviceInfo.enabledState()

    fun getEventStore(): EventStore = DataCenter.getInstance().eventStore()

    fun log(): Logger.Tagged = Logger.tagged(StringCipher.decode(byteArrayOf(), 15))

    fun getIdentifier(): String = activeDeviceInfo.getIdentifier()

    /**
     * A null enabled value, for example before DeviceInfo has set one, reads as false.
     */
    fun isEnabled(): Boolean {
        val value = getEnabledState().value
        return value ?: false
    }

    fun getStoredSyncTime(): Long {
        val key = syncKey()
        return SyncTimer.getLong(key, 0L)
    }

    fun getDistributor(): String = activeDeviceInfo.getDistributor()

    fun getPlatformCode(): Int = activeDeviceInfo.getPlatformCode()

    fun getAppName(): String = cachedAppName

    /**
     * Exposed as MutableLiveData, so callers can also set the value themselves.
     */
    fun getReadyLiveData(): MutableLiveData<Boolean> = readyContainer

    /**
     * Events are sent only while the named feature flag is enabled; the flag defaults to false.
     */
    fun reportEvent(name: String) {
        if (FeatureFlags.isEnabled(StringDecoder.decode(byteArrayOf(), 202), false)) {
            EventTracker.report(name)
        }
    }

    fun getAppKey(): String = activeDeviceInfo.getAppKey()

    /**
     * Runs the session sync and the run-count update concurrently on the IO dispatcher, inside a
     * GlobalScope coroutine that is not tied to any lifecycle, and the caller returns at once. The
     * count is read and written in separate steps, so the update is not atomic against other
     * writers.
     */
    fun refreshInBackground() {
        GlobalScope.launch {
            val refreshJob = launch {
                withContext(Dispatchers.IO) {
                    SessionRepository.getInstance().sync(true)
                }
            }
            val countJob = launch {
                withContext(Dispatchers.IO) {
                    if (StartupTracker.state().isActive()) {
                        WorkerStats.updateRunCount(WorkerStats.runCount() + 1)
                    }
                }
            }
            refreshJob.join()
            countJob.join()
        }
    }

    fun setInitializer(listener: Initializer) {
        initializer = listener
    }

    /**
     * Has no body; calling it only forces the object to be initialized.
     */
    fun touch() {
    }

    /**
     * Counts activities across lifecycle callbacks: created minus destroyed, started minus stopped
     * (foreground while above zero), resumed minus paused (also published as LiveData), and
     * created TrackedActivity instances. The last resumed activity is held weakly so it is not
     * kept alive.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks, AnimSpinner {
        /**
         * Wall-clock time of the latest pause; it stays 0 until any activity pauses.
         */
        private var pausedAt: Long = 0L
        private var currentActivityRef: WeakReference<Activity>? = null
        private val createdCount: AtomicInteger = AtomicInteger()
        private val trackedCount: AtomicInteger = AtomicInteger()
        private val resumedCounter: AtomicInteger = AtomicInteger()
        private val startedCount: AtomicInteger = AtomicInteger()
        /**
         * Has no value until the first resume or pause. It is set through value, so the callbacks
         * must run on the main thread, which is where Android delivers lifecycle callbacks.
         */
        private val resumedCountData = MutableLiveData<Int>()

        /**
         * The observer is registered forever and never removed; it reports an event each time the
         * active state becomes true.
         */
        init {
            StatusCenter.getInstance().activeState().observeForever { ready ->
                if (ready) {
                    SdkManager.reportEvent(StringCipher.decode(byteArrayOf(), 233))
                }
            }
        }

        override fun lastPauseTime(): Long = pausedAt

        override fun isForeground(): Boolean = startedCount.get() > 0

        override fun activityCount(): Int = createdCount.get()

        override fun resumedCountLiveData(): LiveData<Int> = resumedCountData

        override fun trackedActivityCount(): Int = trackedCount.get()

        override fun resumedCount(): Int = resumedCounter.get()

        override fun currentActivity(): Activity? = currentActivityRef?.get()

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // When the policy check returns 1, the window is marked FLAG_SECURE before anything
            // else, which blocks screenshots of that activity and its display on non-secure
            // screens.
            if (ScreenPolicy.check(activity, StringCipher.decode(byteArrayOf(), 210)) == 1) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            createdCount.incrementAndGet()
            if (activity is TrackedActivity) {
                EventTracker.onEvent(
                    StringCipher.decode(byteArrayOf(), 90),
                    mapOf(StringDecoder.decode(byteArrayOf(), 19) to StringCipher.decode(byteArrayOf(), 132))
                )
                trackedCount.incrementAndGet()
                SyncHelper.onTrackedActivityCreated()
            }
            // DeviceInfo gets the callback after the counters are updated, so it can read the new
            // counts.
            SdkManager.getDeviceInfo().onActivityCreated(activity)
            val message = StringCipher.decode(byteArrayOf(), 50) + createdCount.get()
            Logger.i(message)
            if (activity is IInApp) {
                SyncHelper.updateInAppCount(SyncHelper.inAppCount() + 1)
            }
            SdkManager.reportEvent(StringDecoder.decode(byteArrayOf(), 198))
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityPaused(activity: Activity) {
            SdkManager.getDeviceInfo().onActivityPaused(activity)
            pausedAt = System.currentTimeMillis()
            // When one activity replaces another, the outgoing one pauses before the new one
            // resumes, so the count briefly drops, for example from 1 to 0 and back to 1.
            val count = resumedCounter.decrementAndGet()
            resumedCountData.value = count
        }

        override fun onActivityStopped(activity: Activity) {
            // Each stop undoes a start, so isForeground turns false once every started activity
            // has stopped.
            startedCount.decrementAndGet()
        }

        override fun onActivityResumed(activity: Activity) {
            SdkManager.getDeviceInfo().onActivityResumed(activity)
            // Each resume replaces the reference, and pause does not clear it, so currentActivity
            // can return an activity that is paused.
            currentActivityRef = WeakReference(activity)
            val count = resumedCounter.incrementAndGet()
            resumedCountData.value = count
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Only TrackedActivity instances change trackedCount, matching onActivityCreated.
            createdCount.decrementAndGet()
            if (activity is TrackedActivity) {
                trackedCount.decrementAndGet()
            }
            val message = StringDecoder.decode(byteArrayOf(), 97) + createdCount.get()
            Logger.i(message)
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount.incrementAndGet()
        }
    }

    /**
     * Host hook that initNow calls at most once, while holding the SdkManager lock.
     */
    interface Initializer {
        fun init()
    }
}
