/*
 * Five log calls that each do nothing unless LogConfig.instance.enabled is true. When it is, they
 * hand the tag, the message and an optional throwable to one LogBackend.LogHelper method. The
 * throwable defaults to null, so callers may leave it out.
 */
package app.crypto.asset

import app.databinding.LogBackend
import app.logging3.LogConfig

object ConfigGatedLog {
    /**
     * The flag is read on every call, so switching it takes effect from the next line logged, with
     * no restart.
     */
    fun logDebug(tag: String, message: String, throwable: Throwable? = null): Unit {
        if (LogConfig.instance.enabled) {
            LogBackend.LogHelper.logDebug(tag, message, throwable)
        }
    }

    fun logVerbose(tag: String, message: String, throwable: Throwable? = null): Unit {
        if (LogConfig.instance.enabled) {
            LogBackend.LogHelper.logFatal(tag, message, throwable)
        }
    }

    fun logInfo(tag: String, message: String, throwable: Throwable? = null): Unit {
        if (LogConfig.instance.enabled) {
            LogBackend.LogHelper.logWarnException(tag, message, throwable)
        }
    }

    fun logWarning(tag: String, message: String, throwable: Throwable? = null): Unit {
        if (LogConfig.instance.enabled) {
            LogBackend.LogHelper.logError(tag, message, throwable)
        }
    }

    fun logError(tag: String, message: String, throwable: Throwable? = null): Unit {
        if (LogConfig.instance.enabled) {
            LogBackend.LogHelper.logWtf(tag, message, throwable)
        }
    }
}
