/*
 * isReady reads the debuggable flag from the application info and keeps no state. The toggle lives
 * in a private preferences file and reads false until setEnabled stores a value.
 */
package app.cache.marker

import android.content.Context
import android.content.pm.ApplicationInfo
import app.base.ui.AppContext

/**
 * Diagnostics switches: [isReady] is true in a debuggable build (the diagnostics open without
 * today's code); [isEnabled] is the diagnostics toggle the settings page saves.
 */
object CacheMarker {

    private const val PREFS = "cache_marker"
    private const val KEY_ENABLED = "enabled"

    private val prefs
        get() = AppContext.application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun isReady(): Boolean =
        AppContext.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun isEnabled(): Boolean = prefs.getBoolean(KEY_ENABLED, false)

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        // apply writes to disk in the background, but the in-memory value changes at once, so an
        // isEnabled call right after sees it.
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }
}
