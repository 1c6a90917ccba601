/*
 * d and i log under this object's simple class name, while each Logger writes under the tag it was
 * given. getLogger builds a new Logger on every call rather than reusing one per tag.
 */
package app.common.lib.base.util.log

import android.util.Log

/** Log lines of the SDK start-up (SdkManager): short d/i lines and tagged loggers. */
object LogUtil {
    private val TAG: String = LogUtil::class.java.simpleName

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}
