/*
 * Tracks the app's activities and foreground state in process-wide companion state, and offers
 * helpers for navigation, fragments, the keyboard and process queries. init must run first. It
 * stores the Application and registers ActivityTracker, so created activities are pushed onto
 * activityStack and destroyed ones are removed. It also adds ForegroundObserver to the process
 * lifecycle, so foregroundState follows start and stop events. getTopActivity reads the stack's
 * last element, and isTopActivity, isCurrentActivityMatching and startActivity all build on it,
 * while callers watch foreground changes through the read-only LiveData from observeForeground.
 */
package app.lifecycle2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.sdk.core.common.base.logbackend.LogHelper
import app.common.text.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter as RouterRegistry
import com.core.strings.TextDecoder
import com.dkj.wfmrmfl.R
import java.security.NoSuchAlgorithmException
import java.util.Stack

/**
 * Activities are held in a static stack, and each entry is dropped again in onActivityDestroyed.
 */
@SuppressLint("StaticFieldLeak")
class AppManager {

    /**
     * init registers this on ProcessLifecycleOwner, so ON_START and ON_STOP here describe the
     * whole process, not one activity; the value written is what observeForeground exposes.
     */
    class ForegroundObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            foregroundState.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            foregroundState.value = false
        }
    }

    // Keeps the stack of created activities up to date and logs each lifecycle step.
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Push order is creation order, so the last element is the most recently created
            // activity still alive, which getTopActivity treats as the top even if it is not the
            // resumed one.
            activityStack.add(activity)
            LogHelper.logWarning(TextDecoder.decode(byteArrayOf(), 128), "[${activity.javaClass.simpleName}" + StringDecoder.decode(byteArrayOf(), 101))
        }

        override fun onActivityDestroyed(activity: Activity) {
            // remove takes out this exact instance wherever it sits, so destroying a lower
            // activity keeps the order of the rest.
            activityStack.remove(activity)
            LogHelper.logWarning(TextDecoder.decode(byteArrayOf(), 181), "[${activity.javaClass.simpleName}" + TextDecoder.decode(byteArrayOf(), 95))
        }

        override fun onActivityPaused(activity: Activity) {
            LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 152), "[${activity.javaClass.simpleName}" + TextDecoder.decode(byteArrayOf(), 24))
        }

        override fun onActivityResumed(activity: Activity) {
            LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 111), "[${activity.javaClass.simpleName}" + TextDecoder.decode(byteArrayOf(), 111))
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            LogHelper.logWarning(TextDecoder.decode(byteArrayOf(), 85), "[${activity.javaClass.simpleName}" + TextDecoder.decode(byteArrayOf(), 101))
        }

        override fun onActivityStarted(activity: Activity) {
            LogHelper.logWarning(TextDecoder.decode(byteArrayOf(), 220), "[${activity.javaClass.simpleName}" + TextDecoder.decode(byteArrayOf(), 61))
        }

        override fun onActivityStopped(activity: Activity) {
            LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 25), "[${activity.javaClass.simpleName}" + StringDecoder.decode(byteArrayOf(), 59))
        }
    }

    companion object {

        private val logTag: String = TextDecoder.decode(byteArrayOf(), 55)

        /**
         * finishActivities copies this stack before iterating, so removals made while it loops
         * cannot disturb the loop.
         */
        private val activityStack = Stack<Activity>()
        private val foregroundState = MutableLiveData<Boolean>()
        /**
         * Read-only view of foregroundState handed out by observeForeground, so callers cannot set
         * it.
         */
        private val foreground: LiveData<Boolean> = foregroundState
        private var debugMode = false
        /**
         * lateinit, so requireApplication and isAppForeground throw
         * UninitializedPropertyAccessException if called before init.
         */
        private lateinit var application: Application

        fun init(debugMode: Boolean, application: Application) {
            // Stored first because isAppForeground, called at the end of init, reads it through
            // requireApplication.
            this.application = application
            AppManager.debugMode = debugMode
            IntegrityChecker.isForced = debugMode
            application.registerActivityLifecycleCallbacks(ActivityTracker())
            ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
            // Seeds the value from the running process list right after registering; setting a
            // LiveData value needs the main thread, so init must be called there.
            foregroundState.value = isAppForeground(application)
        }

        /**
         * Matches by substring of the top activity's fully qualified class name: with top
         * com.x.MainActivity and names ("Login", "Main"), the result is true. No names or an empty
         * stack gives false.
         */
        fun isCurrentActivityMatching(vararg names: String): Boolean {
            return getTopActivity()?.let { lastKnownActivity ->
                val onStack = names.filter { lastKnownActivity.javaClass.name.contains(it) }
                onStack.isNotEmpty()
            } ?: false
        }

        // Reads a field of an inner class of the app's resource class by reflection.
        fun getResourceId(context: Context, resourceClassName: String, resourceFieldName: String): Int {
            // Stays 0 when the class or field is not found or any reflection step throws, so 0 is
            // also the failure result.
            var resourcesId = 0
            try {
                val clazz = Class.forName(context.packageName + TextDecoder.decode(byteArrayOf(), 118))
                val innerClasses = clazz.classes
                var resourceClass: Class<*>? = null

                for (innerClass in innerClasses) {
                    val name = innerClass.name
                    val str = StringDecoder.decode(byteArrayOf(), 5)
                    // Each inner class name is split with str as a regex and its second piece is
                    // compared; a name without that separator yields one piece, so index 1 throws,
                    // ending the whole search with 0 from the catch.
                    if (name.split(str.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1] == resourceClassName) {
                        resourceClass = innerClass
                        break
                    }
                }

                resourceClass?.let {
                    // Passing the class as receiver works for static fields, where getInt ignores
                    // the receiver.
                    resourcesId = it.getField(resourceFieldName).getInt(it)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return resourcesId
        }

        // The last process named like the package decides; none found counts as background.
        fun isInBackground(context: Context): Boolean {
            val activityManager = context.getSystemService(ActivityManager::class.java) as ActivityManager
            var isInBackground = true
            for (runningAppProcess in activityManager.runningAppProcesses) {
                if (runningAppProcess.processName == context.packageName) {
                    // Foreground or visible importance counts as not in background; any other
                    // importance counts as background.
                    isInBackground = runningAppProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && runningAppProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                }
            }
            return isInBackground
        }

        /**
         * Finds this process by pid and compares its name with the package name, so a process
         * running under another name, or a pid missing from the list, gives false.
         */
        private fun isMainProcess(application: Application): Boolean {
            val runningProcessInfo: List<ActivityManager.RunningAppProcessInfo> = (application.getSystemService(ActivityManager::class.java) as ActivityManager).runningAppProcesses
            val current = Process.myPid()
            runningProcessInfo.forEach { processInfo ->
                if (processInfo.pid == current) {
                    return application.packageName == processInfo.processName
                }
            }
            return false
        }

        fun exitProcess() {
            Runtime.getRuntime().gc()
            Process.killProcess(Process.myPid())
        }

        fun getTopActivity(): Activity? {
            // Returns null on an empty stack, where lastElement would throw
            // NoSuchElementException.
            return activityStack.takeUnless { it.isEmpty() }?.lastElement()
        }

        fun navigateToFragment(activity: FragmentActivity, path: String, arguments: Bundle? = null, addToBackStack: Boolean = true) {
            try {
                // An unknown path or a target that is not a Fragment throws here; the catch logs
                // it and nothing is added. Unlike addFragment, addToBackStack defaults to true.
                val fragment = RouterRegistry.getInstance().build(path).navigation() as Fragment
                addFragment(activity, fragment, arguments, addToBackStack)
            } catch (exception: Exception) {
                LogHelper.logTrace(StringDecoder.decode(byteArrayOf(), 153), exception.message.toString())
            }
        }

        fun isTopActivity(activity: Activity): Boolean {
            return getTopActivity()?.let {
                // Compares class names, not instances, so any instance of the top activity's class
                // counts as top.
                activity.javaClass.name == it.javaClass.name
            } ?: false
        }

        fun hideKeyboard(activity: Activity?) {
            activity?.let {
                // Acts only when a view has focus, since its window token is needed, and skips
                // windows whose whole soft input mode equals SOFT_INPUT_STATE_HIDDEN.
                if (activity.currentFocus != null && activity.window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    val inputMethodManager = activity.getSystemService(InputMethodManager::class.java) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }

        @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
        fun isInForeground(): Boolean {
            // Returns whatever IntegrityChecker.isFlagged reports and passes on its declared
            // exceptions; foregroundState is not read.
            return IntegrityChecker.isFlagged()
        }

        fun observeForeground(): LiveData<Boolean> {
            return AppManager.foreground
        }

        fun isAppForeground(context: Context): Boolean {
            val activityManager = context.getSystemService(ActivityManager::class.java) as ActivityManager
            val packageName = requireApplication().packageName
            // Unlike isInBackground, only IMPORTANCE_FOREGROUND counts, so a visible but not
            // foreground process gives false, as does a null or empty process list.
            return activityManager.runningAppProcesses?.takeIf { it.isNotEmpty() }?.any { it.processName.equals(packageName) && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND } ?: false
        }

        fun addFragment(activity: FragmentActivity, fragment: Fragment, arguments: Bundle? = null, addToBackStack: Boolean = false) {
            // The fragment's simple class name is its tag, so a second fragment of the same class
            // is ignored while one with that tag is found.
            if (activity.supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) != null) return
            // Enter animation on add and pop-exit animation when popped; 0 for exit and pop-enter
            // means none.
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fragment_enter, 0, 0, R.anim.fragment_pop_exit)
            arguments?.let { fragment.arguments = it }
            // Added over the activity's content root rather than replacing it, so views beneath
            // stay in place.
            fragmentTransaction.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(null)
            }
            // commit runs later on the main thread, so an immediate second call with the same
            // class may not yet see the tag; committing after state is saved throws
            // IllegalStateException.
            fragmentTransaction.commit()
        }

        fun finishActivities(activities: List<Class<*>>) {
            val list = activityStack.clone() as Stack<Activity>
            list.forEach { activity ->
                LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 138), TextDecoder.decode(byteArrayOf(), 170) + "${activity.javaClass.name}]")
                // isInstance also matches subclasses, so passing a base class finishes every
                // tracked activity derived from it.
                activities.find { it.isInstance(activity) }?.apply {
                    LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 148), TextDecoder.decode(byteArrayOf(), 149))
                    activity.finish()
                }
            }
        }

        fun startActivity(c: Class<*>) {
            getTopActivity()?.let {
                // NEW_TASK with CLEAR_TASK clears the existing task first, leaving c as the only
                // activity; nothing happens when no activity is tracked.
                it.startActivity(Intent(it, c).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }

        fun navigateToPath(path: String, arguments: Bundle? = null) {
            // Unlike navigateToFragment, exceptions from navigation are not caught here.
            RouterRegistry.getInstance().build(path).with(arguments).navigation()
        }

        fun requireApplication(): Application {
            return application
        }
    }
}
