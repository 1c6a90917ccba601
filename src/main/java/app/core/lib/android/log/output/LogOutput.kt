/*
 * Two thin wrappers over android.util.Log that tag every line with the same fixed tag, LogOutput.
 */
package app.core.lib.android.log.output

import android.util.Log

private const val TAG = "LogOutput"

/** Writes a verbose line to the log. */
fun logVerboseMessage(message: String) {
    Log.v(TAG, message)
}

/** Writes a line at the default (debug) level to the log. */
fun logDefault(message: String) {
    Log.d(TAG, message)
}
