package app.logging.core.api.impl.log

import app.sdk.core.common.base.logbackend.LogHelper

/** One-line error and info logs under the app's default log tag. */
object Logger {
    @JvmStatic
    fun error(message: String) = LogHelper.getDefaultLogger().debugTagged("", message)

    @JvmStatic
    fun info(message: String) = LogHelper.getDefaultLogger().warnThrowable("", message, null)
}
