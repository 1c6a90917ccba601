/*
 * log passes the fixed level 3 and this object's simple name to PrefixLogger's shared instance,
 * with no throwable.
 */
package app.common.logging

import app.log.PrefixLogger

/** One debug line, under this logger's name (the feedback dialogs log the report they build). */
object Logger {
    @JvmStatic
    fun log(message: String) {
        PrefixLogger.getInstance().log(3, Logger::class.java.simpleName, message, null)
    }
}
