/*
 * Sends two analytics reports through AnalyticsTracker, both named after ScreenTracker's class.
 */
package app.crash2

import app.base.ui.AppContext
import app.cache.marker.AnalyticsTracker

/** Reports sent from the agreement texts' links. */
object ReportSender {
    object ScreenTracker {
        /** Reports the app (package and version) the user looks at the agreement of. */
        fun sendAppInfo() {
            val app = AppContext.getApplication()
            // A missing versionName becomes empty text, so the event map never holds null.
            val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
            // The event name is app.crash2.ReportSender$ScreenTracker, with one entry that maps
            // the package name to its version.
            AnalyticsTracker.logEvent(ScreenTracker::class.java.name, mapOf(app.packageName to version))
        }

        /** Reports that the user opened one of the agreement's links. */
        fun sendAppEvent() {
            AnalyticsTracker.trackPage(ScreenTracker::class.java.name)
        }
    }
}
