/*
 * Process-wide state. attach stores the DeviceInfo and persists a non-empty app id through
 * SyncTimer under a fixed key, getCachedAppId reads that id back on later starts, and onReady sets
 * a one-way flag.
 */
package app.session.core.state.ready

import app.base.common.lib.store.kv.SyncTimer
import app.session.core.config.DeviceInfo

/** Remembers the app id across starts and whether the SDK start has finished. */
object ReadyHolder {
    private const val KEY_APP_ID = "sdk_cached_app_id"

    @Volatile
    var deviceInfo: DeviceInfo? = null
        private set

    @Volatile
    var ready = false
        private set

    @JvmStatic
    fun getCachedAppId(): String = SyncTimer.getString(KEY_APP_ID) ?: ""

    @JvmStatic
    fun attach(info: DeviceInfo) {
        deviceInfo = info
        val appId = info.getAppId()
        // An empty id is not written, so a start without an id keeps the value saved earlier.
        if (appId.isNotEmpty()) SyncTimer.putString(KEY_APP_ID, appId)
    }

    @JvmStatic
    fun onReady() {
        ready = true
    }
}
