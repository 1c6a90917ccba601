/*
 * d and i log under the fixed tag SdkManager; tagged wraps a caller-chosen tag in a Tagged object
 * whose debug, warn and error write at those Android log levels.
 */
package app.base.common.lib.util.log

import android.util.Log

/** SdkManager's log lines (android log). */
object Logger {
    private const val TAG = "SdkManager"

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun tagged(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun warn(message: String) {
            Log.w(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}
