/*
 * logError forwards to LogBackend.logWarnException with no throwable attached.
 */
package app.crash2

import app.databinding.LogBackend

/** Error log of the crash and process helpers. */
object AppLog2 {
    @JvmStatic
    fun logError(tag: String, message: String) {
        LogBackend.logWarnException(tag, message, null)
    }
}
