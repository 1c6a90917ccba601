/*
 * Logs the receiver string at debug level under the fixed tag "App".
 */
package app.util.log

import android.util.Log

/** Writes this text as a debug line. */
fun String.d() {
    Log.d("App", this)
}
