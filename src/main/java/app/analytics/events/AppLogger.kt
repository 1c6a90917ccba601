/*
 * Writes info and error lines to the Android log, using the tag AppLogger whenever the given tag
 * is empty.
 */
package app.analytics.events

import android.util.Log

/** Log lines of the analytics and push start-up. */
object AppLogger {
    fun log(tag: String, message: String, throwable: Throwable? = null) {
        Log.i(tag.ifEmpty { "AppLogger" }, message, throwable)
    }

    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag.ifEmpty { "AppLogger" }, message, throwable)
    }
}
