/*
 * Listeners live in a copy-on-write list, so dispatch can iterate while another thread adds or
 * removes listeners. addIfAbsent makes a repeated add a no-op, so each listener gets one callback
 * per dispatch.
 */
package app.session.state

import android.app.Activity
import app.session.core.state.listener.ActivityListener
import java.util.concurrent.CopyOnWriteArrayList

/** SdkManager's activity listeners; dispatch tells each of them of the current activity. */
class ActivityListenerRegistry {
    private val listeners = CopyOnWriteArrayList<ActivityListener>()

    fun addListener(listener: ActivityListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: ActivityListener) {
        listeners.remove(listener)
    }

    fun dispatch(activity: Activity, flag: Boolean) {
        listeners.forEach { it.onActivityChanged(activity, flag) }
    }
}
