/*
 * The single lazily built instance writes booleans to the default shared preferences, looked up
 * again on each put; apply queues the disk write and returns at once.
 */
package app.base.framework.core.ui.storage.prefs

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.common.util.AppContextHolder

/** The app's default key-value settings (the default shared preferences). */
class KeyValueStore private constructor() {

    private val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext())

    fun put(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        private val shared by lazy { KeyValueStore() }

        @JvmStatic
        fun getInstance(): KeyValueStore = shared
    }
}
