/*
 * One shared instance reads and writes a single long in a private SharedPreferences file on every
 * access, and an unset value reads as 0. Writes use apply, so a read right after a write returns
 * the new value before the file is written.
 */
package app.startup

import android.content.Context
import app.base.lib.android.util.device.AppContextHolder

/** When the app was first launched (ms since the epoch; 0 until then). */
class LaunchTimeStore private constructor() {
    private fun prefs() = AppContextHolder.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    var firstLaunchTime: Long
        get() = prefs().getLong(KEY_FIRST_LAUNCH, 0L)
        set(value) {
            prefs().edit().putLong(KEY_FIRST_LAUNCH, value).apply()
        }

    companion object {
        private const val PREFS = "launch_time"
        private const val KEY_FIRST_LAUNCH = "first_launch_time"
        private val INSTANCE = LaunchTimeStore()

        @JvmStatic
        fun getInstance(): LaunchTimeStore = INSTANCE
    }
}
