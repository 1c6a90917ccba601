/*
 * Two fixed key strings, shared so that every read and write of a stored entry uses the same name.
 */
package app.data.local.keys.common

/** The stored-preference keys of the main screen's state (app.core.client.main.prefs.MainPrefs); hidden strings in this build, so they read as "". */
object ConfigKeys {
    val primaryKey: String = ""
    val secondaryKey: String = ""
}
