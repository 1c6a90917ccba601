package app.common.util

import app.log.MessageLogger

/** Shared log channels of the ad screens. */
object StringStore {
    @JvmField
    val LOG_CHANNEL: MessageLogger = MessageLogger()
    @JvmField
    val TAG: MessageLogger = LOG_CHANNEL
}
