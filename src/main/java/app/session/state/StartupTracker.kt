/*
 * A volatile flag that onInitFinished sets once and nothing resets. state returns the object
 * itself, so callers read isActive on it.
 */
package app.session.state

/** Whether SdkManager's start has finished; runs are counted only after it. */
object StartupTracker {
    @Volatile
    private var finished = false

    @JvmStatic
    fun onInitFinished() {
        finished = true
    }

    @JvmStatic
    fun state(): StartupTracker = this

    fun isActive(): Boolean = finished
}
