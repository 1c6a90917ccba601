/*
 * Keeps two process-wide counters in volatile fields, which change only through the increment and
 * setter methods. reportDeviceInfo sends the device info's package name as a tracked page, and
 * does nothing while the config store holds no device info.
 */
package app.session.core.state.report

import app.cache.marker.AnalyticsTracker
import app.session.core.config.store.ConfigStore

/** Counters SdkManager keeps of tracked screens and in-app screens, and the device report after start. */
object SyncHelper {
    @Volatile
    private var trackedCreated = 0

    @Volatile
    private var inApp = 0

    @JvmStatic
    fun reportDeviceInfo() {
        val info = ConfigStore.deviceInfo ?: return
        AnalyticsTracker.trackPage(info.getPackageName())
    }

    @JvmStatic
    fun onTrackedActivityCreated() {
        trackedCreated++
    }

    @JvmStatic
    fun inAppCount(): Int = inApp

    @JvmStatic
    fun updateInAppCount(count: Int) {
        inApp = count
    }
}
