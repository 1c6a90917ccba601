/*
 * Singleton activity-lifecycle callback whose only active hook is onActivityResumed. The first
 * resumed activity that implements ExtraMarker sets an atomic flag and asks SyncCoordinator to
 * start a delayed refresh. No shown code clears the flag, so the trigger fires once per process
 * and isResumed reports whether it has happened.
 */
package app.lifecycle3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.binding.callback.ExtraMarker
import app.binding.component.SyncCoordinator
import com.strings.codec.ByteStrings
import java.util.concurrent.atomic.AtomicBoolean

internal class ActivityLifecycleTracker private constructor() :
    Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance share
         * one instance.
         */
        private val instance = lazy { ActivityLifecycleTracker() }

        @JvmField
        val logTag = ByteStrings.decode(byteArrayOf(), 27)

        @JvmStatic
        fun getInstance(): ActivityLifecycleTracker {
            return instance.value
        }
    }

    private val resumed = AtomicBoolean(false)

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        // Once the flag is set, later resumes return here without checking the activity type.
        if (resumed.get()) return

        // Only the first resumed marker activity starts the refresh.
        if (activity is ExtraMarker) {
            resumed.set(true)
            SyncCoordinator.startDelayedRefresh()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }

    /**
     * True after the first marker activity resumed, even if it has since paused or been destroyed.
     */
    fun isResumed(): Boolean {
        return resumed.get()
    }
}
