package app.feature.analytics.tracking.event

import android.util.Log
import app.feature.analytics.AnalyticsManager

/** Sends one app event when analytics is on. */
class AppFeatureProvider private constructor() {
    fun send(event: String) {
        if (!AnalyticsManager.getInstance().isEnabled) return
        Log.i("AppEvent", event)
    }

    companion object {
        private val INSTANCE = AppFeatureProvider()

        @JvmStatic
        fun getInstance(): AppFeatureProvider = INSTANCE
    }
}
