/*
 * The synced flag turns true only through onSyncCreated and is read-only from outside.
 * onTasksScheduled starts the ad gate, and the other two steps do nothing.
 */
package app.session.core.state.scene

import app.ads.gate.AdGate

/** The ad side's steps during SdkManager's start: the ad gate opens once the SDK is started and its tasks are scheduled. */
object AdSceneConfig {
    @Volatile
    var synced = false
        private set

    @JvmStatic
    fun prepareSdk() {}

    @JvmStatic
    fun applyConfig() {}

    @JvmStatic
    fun onSyncCreated() {
        synced = true
    }

    @JvmStatic
    fun onTasksScheduled() {
        AdGate.start()
    }
}
