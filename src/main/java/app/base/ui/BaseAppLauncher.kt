/*
 * Drives app start-up through a series of timed hooks and forwards Application lifecycle events to
 * PluginManager2. attachContext registers an ActivityTracker and wraps it in a ForegroundChecker.
 * It passes this launcher and the checker to the AppInjector-built delegate stored in AppContext,
 * then runs onPreInit, onPostInit and onInitTasks in that order, and initializes plugins when a
 * context is given. onAppCreate installs the RxJava error handler, dispatches plugin creation and
 * calls onProcessCheck only when the process does not differ. Each timed step measures wall-clock
 * milliseconds and writes its label and cost through LogBackend.
 */
package app.base.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.base.framework.core.startup.di.AppInjector
import ooO0Oo0o.o00oo0O.ooO0Oo0o.oOOOoOOO.oOOOoOOO.di.AppModule
import app.databinding.LogBackend
import app.net.connectivity.ProcessNames
import app.plugin.loader.PluginManager2
import app.util.text.codec.impl.StringDecoder
import com.k.y.TextDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Subclasses supply onInitTasks and getAppName. attachContext must run before anything reads
 * foregroundChecker, because it is lateinit and only assigned there.
 */
abstract class BaseAppLauncher(application: Application) {

    /**
     * When non-null, this takes precedence over baseApplication in getApplication.
     */
    var applicationOverride: Application? = null
    var baseApplication: Application? = application
    private lateinit var foregroundChecker: ForegroundState

    /**
     * Forwards the termination event to the plugin manager together with the current application.
     */
    open fun onAppTerminate() {
        PluginManager2.instance.dispatchBaseAttach(getApplication())
    }

    open fun attachContext(context: Context?) {
        // The label and start time are captured before registration, so the logged cost covers
        // both tracker setup and delegate building.
        val trackerLabel = StringDecoder.decode(byteArrayOf(), 149)
        val trackerStart = System.currentTimeMillis()

        // 初始化 Activity 追踪器
        val activityTracker = ActivityTracker()
        // Registering before any activity exists lets both counters start from zero and stay
        // balanced.
        getApplication().registerActivityLifecycleCallbacks(activityTracker)
        // This must be assigned before AppModule is built just below, since the module receives
        // it.
        foregroundChecker = ForegroundChecker(activityTracker)

        // 初始化 Delegate
        AppContext.setDelegate(
            AppInjector.builder()
                .appModule(AppModule(this, foregroundChecker))
                .build()
        )
        // The cost is the difference of two currentTimeMillis readings, e.g. 1000050 − 1000020 =
        // 30 ms. It is logged between the label and the fixed text pieces.
        val trackerCost = System.currentTimeMillis() - trackerStart
        LogBackend.log(
            StringDecoder.decode(byteArrayOf(), 28),
            "[" + trackerLabel + StringDecoder.decode(byteArrayOf(), 209) + trackerCost + TextDecoder.decode(byteArrayOf(), 5)
        )

        // 初始化其他核心模块
        val preInitLabel = StringDecoder.decode(byteArrayOf(), 215)
        val preInitStart = System.currentTimeMillis()
        // The subclass hooks run strictly in this order: onPreInit, onPostInit, then onInitTasks,
        // each timed on its own.
        onPreInit()
        val preInitCost = System.currentTimeMillis() - preInitStart
        LogBackend.log(
            TextDecoder.decode(byteArrayOf(), 199),
            "[" + preInitLabel + StringDecoder.decode(byteArrayOf(), 159) + preInitCost + StringDecoder.decode(byteArrayOf(), 15)
        )

        val postInitLabel = StringDecoder.decode(byteArrayOf(), 219)
        val postInitStart = System.currentTimeMillis()
        onPostInit()
        val postInitCost = System.currentTimeMillis() - postInitStart
        LogBackend.log(
            StringDecoder.decode(byteArrayOf(), 161),
            "[" + postInitLabel + TextDecoder.decode(byteArrayOf(), 185) + postInitCost + TextDecoder.decode(byteArrayOf(), 80)
        )

        val initTasksLabel = StringDecoder.decode(byteArrayOf(), 132)
        val initTasksStart = System.currentTimeMillis()
        onInitTasks()
        val initTasksCost = System.currentTimeMillis() - initTasksStart
        LogBackend.log(
            TextDecoder.decode(byteArrayOf(), 177),
            "[" + initTasksLabel + TextDecoder.decode(byteArrayOf(), 8) + initTasksCost + TextDecoder.decode(byteArrayOf(), 103)
        )

        // 插件系统
        if (context != null) {
            // When the base context is null, plugin initialization is skipped entirely, so
            // getAppName is never called from here in that case.
            val pluginLabel = TextDecoder.decode(byteArrayOf(), 37)
            val pluginStart = System.currentTimeMillis()
            PluginManager2.instance.initPlugins(getApplication(), context, getAppName())
            val pluginCost = System.currentTimeMillis() - pluginStart
            LogBackend.log(
                TextDecoder.decode(byteArrayOf(), 122),
                "[" + pluginLabel + TextDecoder.decode(byteArrayOf(), 228) + pluginCost + StringDecoder.decode(byteArrayOf(), 53)
            )
        }
    }

    /**
     * 启动器初始化回调。
     */
    open fun onAppCreate() {
        val createLabel = StringDecoder.decode(byteArrayOf(), 170)
        val createStart = System.currentTimeMillis()
        val processNames = ProcessNames
        // The current process name is checked against the application, and the result decides
        // whether onProcessCheck runs below.
        val currentProcess = processNames.currentProcessName
        val isDifferentProcess = processNames.isDifferentPackage(getApplication(), currentProcess)

        // The handler is installed before plugin dispatch, so RxJava errors raised during dispatch
        // reach ErrorHandler.
        RxJavaPlugins.setErrorHandler(ErrorHandler())

        val pluginLabel = StringDecoder.decode(byteArrayOf(), 32)
        val pluginStart = System.currentTimeMillis()
        PluginManager2.instance.dispatchCreate(getApplication())
        val pluginCost = System.currentTimeMillis() - pluginStart
        LogBackend.log(
            StringDecoder.decode(byteArrayOf(), 32),
            "[" + pluginLabel + StringDecoder.decode(byteArrayOf(), 14) + pluginCost + TextDecoder.decode(byteArrayOf(), 136)
        )

        // This branch runs only when isDifferentProcess is false, so onProcessCheck always
        // receives false as its second argument.
        if (!isDifferentProcess) {
            val processCheckLabel = StringDecoder.decode(byteArrayOf(), 130)
            val processCheckStart = System.currentTimeMillis()
            onProcessCheck(currentProcess, isDifferentProcess)
            val processCheckCost = System.currentTimeMillis() - processCheckStart
            LogBackend.log(
                TextDecoder.decode(byteArrayOf(), 230),
                "[" + processCheckLabel + StringDecoder.decode(byteArrayOf(), 189) + processCheckCost + StringDecoder.decode(byteArrayOf(), 212)
            )
        }

        // createCost spans the whole method, including plugin dispatch and any process check.
        val createCost = System.currentTimeMillis() - createStart
        LogBackend.log(
            StringDecoder.decode(byteArrayOf(), 63),
            "[" + createLabel + StringDecoder.decode(byteArrayOf(), 170) + createCost + TextDecoder.decode(byteArrayOf(), 48)
        )
    }

    /**
     * 启动器内存等级变更事件回调。
     */
    open fun onTrimMemoryLevel(level: Int) {
        // The memory level is passed through unchanged to the plugin manager.
        PluginManager2.instance.dispatchInit(getApplication(), level)
    }

    /**
     * 低内存事件
     */
    open fun onLowMemoryEvent() {
        PluginManager2.instance.dispatchPostCreate(getApplication())
    }

    fun getApplication(): Application {
        // applicationOverride wins whenever it is non-null. If both fields are null, the !! throws
        // NullPointerException.
        return (applicationOverride ?: baseApplication)!!
    }

    /**
     * 启动器进程检测回调。
     */
    open fun onProcessCheck(processName: String, isDifferentProcess: Boolean) {}

    /**
     * 启动器自定义初始化前置钩子。
     */
    open fun onPreInit() {}

    /**
     * 启动器自定义初始化后置钩子。
     */
    open fun onPostInit() {}

    /**
     * 启动器初始化任务。
     */
    abstract fun onInitTasks()

    /**
     * 插件初始化时使用的应用名称。
     */
    abstract fun getAppName(): String

    /**
     * hasActivities is true while some created activity is not yet destroyed. isForeground is true
     * while more activities have been resumed than paused.
     */
    class ForegroundChecker(val tracker: ActivityTracker) : ForegroundState {
        override fun hasActivities(): Boolean = tracker.createdActivities > 0
        override fun isForeground(): Boolean = tracker.resumedActivities > 0
    }

    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        var resumedActivities = 0
        var createdActivities = 0
        var lastBackgroundTime: Long = 0L

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            createdActivities++
        }

        override fun onActivityDestroyed(activity: Activity) {
            // The pre-decrement tests the new count, so the timestamp is taken only when the last
            // living activity is destroyed, e.g. 2 → 1 gives no stamp and 1 → 0 stamps.
            if (--createdActivities == 0) {
                lastBackgroundTime = System.currentTimeMillis()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            // Paired with onActivityResumed, this keeps the count equal to the number of currently
            // resumed activities.
            resumedActivities--
        }

        override fun onActivityResumed(activity: Activity) {
            resumedActivities++
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
    }
}
