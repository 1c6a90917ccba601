/*
 * Keeps one process-wide record of which activities exist, which are resumed and which one was
 * resumed most recently, plus whether the process is in the foreground. After register is called
 * with the Application, ActivityCallbacks updates createdActivities, resumedActivities and
 * currentActivity on each activity event. It then forwards that same event to every listener in
 * callbacks. ForegroundObserver drives foregroundState from the process lifecycle. Until register
 * runs, the sets stay empty, currentActivity stays null and foreground stays false.
 */
package app.autosize.adapt

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.util.StringStore
import app.security.strings.codec.core.StringDecoder
import com.kit.codec.TextDecoder

/**
 * 应用生命周期追踪器
 * 职责：
 * 1. 追踪应用前后台状态：监听App是处于前台还是后台；
 * 2. 追踪Activity生命周期：记录当前处于前台的Activity（currentActivity）、已创建的Activity集合（createdActivities）；
 * 3. 提供外部回调扩展：外部可通过`callbacks`接入Activity生命周期回调（解耦逻辑，外部可按需处理）。
 * 设计特点：单例管理、依赖AndroidX生命周期组件、回调解耦。
 */
class AppLifecycleTracker private constructor() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 104)

        /**
         * 单例实例（延迟初始化，首次获取时创建）
         * 用`Lazy`确保线程安全，避免重复初始化
         */
        @JvmStatic
        val instance: AppLifecycleTracker by lazy { AppLifecycleTracker() }
    }

    /**
     * 当前处于前台的Activity
     * 解释：
     * 1. 当某个Activity调用onResume()时，currentActivity会更新为该Activity；
     * 2. 当该Activity调用onStop()/onDestroy()时，currentActivity会置空（避免持有失效Activity）；
     * 3. 仅用于快速获取当前页面，不存储具体业务逻辑。
     */
    var currentActivity: Activity? = null
        private set // 仅内部可修改，外部只能获取

    /**
     * 外部注册的Activity生命周期回调集合
     * 解释：
     * 1. 外部若需要监听Activity生命周期，可将回调加入此列表；
     * 2. 本类会将所有Activity生命周期事件转发给已注册的回调，解耦追踪逻辑与业务逻辑；
     * 3. ArrayList非线程安全，但Activity回调通常在主线程，无需额外同步。
     */
    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()

    /**
     * 已创建的Activity集合（未销毁的所有Activity）
     * 解释：
     * 1. 作用：记录当前存在的所有Activity，方便后续操作（如finish多余Activity）；
     * 2. 生命周期：Activity创建（onActivityCreated）时加入，销毁（onActivityDestroyed）时移除。
     */
    private val createdActivities = ArraySet<Activity>()

    /**
     * 前台ResumedActivity（onActivityResumed时加入，onActivityStopped时移除）
     */
    private val resumedActivities = ArraySet<Activity>()

    /**
     * 应用前后台状态LiveData（响应式）
     * 解释：
     * 1. 内部可修改状态：`foregroundState`（MutableLiveData），仅类内部更新；
     * 2. 外部只读状态：`foreground`（LiveData），外部可观察但不可修改；
     * 3. 默认值：false（初始状态为后台）。
     */
    private val foregroundState = MutableLiveData(false)
    /**
     * Because foregroundState starts at false, observers see false until the process lifecycle
     * first reaches ON_START after register.
     */
    val foreground: LiveData<Boolean> = foregroundState


    /**
     * Only an exact true counts as foreground, so a null LiveData value also reads as background.
     */
    val isForeground: Boolean get() = foreground.value == true
    /**
     * Each call copies the set into a new list, so later lifecycle events do not change a list a
     * caller already holds.
     */
    fun getResumedActivities(): List<Activity> = resumedActivities.toList()
    fun getCreatedActivities(): List<Activity> = createdActivities.toList()

    /**
     * 注册应用生命周期监听
     * 解释：
     * 1. Activity生命周期监听：注册ActivityCallbacks（实现Application.ActivityLifecycleCallbacks）；
     * 2. App前后台监听：注册ForegroundObserver（实现LifecycleObserver），监听进程级前后台切换。
     *
     * @param app 应用Application实例（用于注册Activity生命周期回调）
     */
    fun register(app: Application) {
        // 1. 注册Activity生命周期回调
        app.registerActivityLifecycleCallbacks(ActivityCallbacks())
        // 2. 注册进程级前后台监听（ProcessLifecycleOwner：监听整个进程的前后台，而非单个Activity）
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
    }


    // 结束除except以外的所有已创建Activity
    fun finishOther(except: Activity? = null) {
        // finish() only asks the system to finish the activity; the activity leaves
        // createdActivities later, when onActivityDestroyed runs for it.
        createdActivities.forEach {
            // With the default except of null, no activity equals it, so every created activity is
            // finished.
            if (except != it) {
                it.finish()
            }
        }
    }

    /**
     * Activity生命周期回调实现（内部类）
     * 解释：
     * 1. 功能：监听所有Activity的生命周期，同步更新`currentActivity`、`createdActivities`和`resumedActivities`；
     * 2. 透传外部回调：将所有Activity生命周期事件转发给`callbacks`中的外部监听器，保证外部功能不遗漏；
     * 3. 日志记录：每个生命周期事件均打印日志，便于调试。
     */
    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

        // Activity创建时回调
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Tracked state is updated before listeners run, so a listener in onActivityCreated
            // already finds this activity in getCreatedActivities().
            StringStore.logger.log(StringDecoder.decode(byteArrayOf(), 155), StringDecoder.decode(byteArrayOf(), 87) + activity)
            // 1. 将新创建的Activity加入集合，标记为“已创建”
            createdActivities.add(activity)
            // 2. 透传回调给外部监听器
            callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
        }

        // Activity销毁时回调
        override fun onActivityDestroyed(activity: Activity) {
            StringStore.logger.log(TextDecoder.decode(byteArrayOf(), 91), TextDecoder.decode(byteArrayOf(), 72) + activity)
            // 1. 若销毁的是当前前台Activity，置空currentActivity（避免引用销毁的Activity）
            if (currentActivity == activity) {
                // This usually was already cleared in onActivityStopped; the check still drops the
                // reference if a destroy arrives while this activity is recorded.
                currentActivity = null
            }
            // 2. 从集合中移除，标记为“已销毁”
            createdActivities.remove(activity)
            // 3. 透传回调给外部监听器
            callbacks.forEach { it.onActivityDestroyed(activity) }
        }

        // Activity暂停时回调
        override fun onActivityPaused(activity: Activity) {
            // Pause, save-state and start events change no tracked state; they are only logged and
            // forwarded.
            StringStore.logger.log(StringDecoder.decode(byteArrayOf(), 221), TextDecoder.decode(byteArrayOf(), 55) + activity)
            // 透传回调给外部监听器
            callbacks.forEach { it.onActivityPaused(activity) }
        }

        // Activity进入前台时回调
        override fun onActivityResumed(activity: Activity) {
            StringStore.logger.log(StringDecoder.decode(byteArrayOf(), 159), StringDecoder.decode(byteArrayOf(), 115) + activity)
            // 1. 更新当前前台Activity引用
            currentActivity = activity
            // Entries are removed on stop, not on pause, so a paused but still visible activity
            // stays in resumedActivities.
            resumedActivities.add(activity)
            // 2. 透传回调给外部监听器
            callbacks.forEach { it.onActivityResumed(activity) }
        }

        // Activity状态保存时回调（Activity被系统回收前调用，保存UI状态）
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            StringStore.logger.log(StringDecoder.decode(byteArrayOf(), 245), StringDecoder.decode(byteArrayOf(), 198) + activity)
            // 透传回调给外部监听器（本类无需处理状态保存，仅转发）
            callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
        }

        // Activity即将可见时回调
        override fun onActivityStarted(activity: Activity) {
            StringStore.logger.log(StringDecoder.decode(byteArrayOf(), 136), TextDecoder.decode(byteArrayOf(), 34) + activity)
            // 透传回调给外部监听器
            callbacks.forEach { it.onActivityStarted(activity) }
        }

        // Activity不可见时回调
        override fun onActivityStopped(activity: Activity) {
            StringStore.logger.log(StringDecoder.decode(byteArrayOf(), 250), TextDecoder.decode(byteArrayOf(), 117) + activity)
            // 1. 若停止的是当前前台Activity，置空currentActivity（待下个Activity resume后更新）
            if (currentActivity == activity) {
                // In a normal switch from A to B, A pauses, B resumes and then A stops. By then
                // currentActivity is already B, the comparison fails, and B stays current. It
                // becomes null only when the stopped activity was the last one resumed.
                currentActivity = null
            }
            // Removing an activity that is not in the set leaves the set unchanged.
            resumedActivities.remove(activity)
            // 2. 透传回调给外部监听器
            callbacks.forEach { it.onActivityStopped(activity) }
        }
    }

    /**
     * 进程级前后台监听实现（内部类）
     * 解释：
     * 1. 依赖：借助AndroidX`ProcessLifecycleOwner`，监听整个进程的前后台切换（而非单个Activity）；
     * 2. 核心作用：更新`foregroundState`（LiveData），让外部知道App是前台还是后台；
     * 3. 生命周期事件：
     *    - ON_START：进程从后台切回前台；
     *    - ON_STOP：进程从前台切到后台（如用户按Home键，无Activity在前台）。
     */
    inner class ForegroundObserver : LifecycleObserver {

        // 进程切到后台时回调（无Activity在前台）
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            // ON_STOP comes from ProcessLifecycleOwner for the whole process, so moving between
            // two activities does not set this to false.
            StringStore.logger.log(TextDecoder.decode(byteArrayOf(), 183), TextDecoder.decode(byteArrayOf(), 96))
            // 更新状态：App在后台
            foregroundState.value = false
        }

        // 进程切回前台时回调（至少有一个Activity在前台）
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            // setting value must happen on the main thread, which holds because
            // ProcessLifecycleOwner dispatches its events there.
            StringStore.logger.log(TextDecoder.decode(byteArrayOf(), 167), StringDecoder.decode(byteArrayOf(), 142))
            // 更新状态：App在前台
            foregroundState.value = true
        }
    }
}
