package app.common.util

import app.log.MessageLogger

/** Shared log channels and tags. */
object StringStore {
    @JvmField
    val LOG_CHANNEL: MessageLogger = MessageLogger()
    @JvmField
    val TAG: MessageLogger = LOG_CHANNEL

    /** The app logger's default tag. */
    @JvmField
    val DEFAULT: String = MessageLogger().tag
}
