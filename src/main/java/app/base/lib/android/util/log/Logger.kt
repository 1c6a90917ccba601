/*
 * Writes start-up lines to the Android log under the tag Startup; log uses the caller's tag unless
 * it is empty, and exception adds the throwable's stack trace when one is given.
 */
package app.base.lib.android.util.log

import android.util.Log

/** Start-up log lines. */
object Logger {
    private const val TAG = "Startup"

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag.ifEmpty { TAG }, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun exception(e: Throwable?, message: String) {
        Log.e(TAG, message, e)
    }
}
