package app.crash2

import app.sdk.core.common.base.logbackend.LogHelper

/** Error lines of the crash/start-up helpers, written through the app's log backend. */
object AppLog2 {
    @JvmStatic
    fun logError(tag: String, message: String) {
        LogHelper.logError(tag, message, null)
    }
}
