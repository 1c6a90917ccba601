package app.feature.analytics.tracking.storage

import android.content.Context
import app.base.lib.android.util.device.AppContextHolder

/** Boolean flags of the event tracker (e.g. "first open sent"), kept across runs. */
object FlagStore {
    private const val PREFS = "tracker_flags"

    private fun prefs() = AppContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs().getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).apply()
    }
}
