/*
 * Keeps a process-wide record of activities, fed by activity lifecycle callbacks and process
 * lifecycle events once register has been called with the Application. Activities enter
 * createdActivities when created and leave it when destroyed, and enter resumedActivities when
 * resumed and leave it when paused. currentActivity holds the last resumed activity until that
 * same activity stops or is destroyed. isForeground follows the process-level resume and stop
 * events.
 */
package app.window

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.text.strings.codec.StringDecoder

@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    init {
        StringDecoder.decode(byteArrayOf(), 239)
    }

    var currentActivity: Activity? = null
    val resumedActivities = mutableSetOf<Activity>()
    val createdActivities = mutableSetOf<Activity>()
    val isForeground = MutableLiveData(false)

    /**
     * Finishes every tracked activity except the one passed, so the default null finishes all of
     * them. This loop does not remove any entries; onActivityDestroyed removes them.
     */
    fun finishOtherActivities(currentActivity: Activity? = null) {
        for (activity in createdActivities) {
            if (activity != currentActivity) {
                activity.finish()
            }
        }
    }

    @JvmName("updateCurrentActivity")
    private fun setCurrentActivity(activity: Activity) {
        currentActivity = activity
    }

    /**
     * Clears only when the stopping activity is the recorded one, so an older activity stopping
     * after a newer one has resumed keeps the newer reference.
     */
    private fun clearCurrentActivity(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        clearCurrentActivity(activity)
        createdActivities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
        resumedActivities.add(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        clearCurrentActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isForeground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isForeground.value = false
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
