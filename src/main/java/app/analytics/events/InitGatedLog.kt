/*
 * Forwards log lines to LogBackend only once InitStateHolder reports that initialization is done.
 * Calls made earlier are dropped, not queued.
 */
package app.analytics.events

import app.databinding.LogBackend

object InitGatedLog {

    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        // The state is checked on every call, so a line logged before initialization is lost even
        // after initialization completes.
        if (!InitStateHolder.isInitialized()) return
        LogBackend.logWarnException(tag, message, throwable)
    }

    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
        if (!InitStateHolder.isInitialized()) return
        LogBackend.logWtf(tag, message, throwable)
    }

    fun logInfo(tag: String, message: String, throwable: Throwable? = null) {
        if (!InitStateHolder.isInitialized()) return
        LogBackend.logFatal(tag, message, throwable)
    }

    fun logDebug(tag: String, message: String, throwable: Throwable? = null) {
        if (!InitStateHolder.isInitialized()) return
        LogBackend.logDebug(tag, message, throwable)
    }
}
