/*
 * Passes a tag and message unchanged to Log.d, callable from Java as a static method.
 */
package app.util.log

import android.util.Log

/** Debug lines of the broadcast handlers. */
object LogUtil {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
