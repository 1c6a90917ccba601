/*
 * Single shared DeviceInfo slot, null until init, which replaces any earlier value; volatile so
 * other threads see the write.
 */
package app.session.core.config.store

import app.session.core.config.DeviceInfo

/** Keeps the device info SdkManager was started with, for the config requests that name the app. */
object ConfigStore {
    @Volatile
    var deviceInfo: DeviceInfo? = null
        private set

    @JvmStatic
    fun init(info: DeviceInfo) {
        deviceInfo = info
    }
}
