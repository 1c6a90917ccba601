/*
 * open wraps the application's private preferences file of that name in a new Table on every call.
 */
package app.base.ui.core.storage.kv

import android.content.SharedPreferences
import app.base.ui.AppContext

/** Named key-value tables of the app (shared preferences files). */
object KeyValueStore {

    /** One named table. */
    class Table(val prefs: SharedPreferences)

    @JvmStatic
    fun open(name: String): Table =
        Table(AppContext.application.getSharedPreferences(name, android.content.Context.MODE_PRIVATE))
}
