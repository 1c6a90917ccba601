package app.common.util

import app.log.MessageLogger
import app.prefs.impl.session.SessionTags

/** Shared log channels and tags. */
object StringStore {
    @JvmField
    val LOG_CHANNEL: MessageLogger = MessageLogger()
    @JvmField
    val TAG: MessageLogger = LOG_CHANNEL
    /** The activity tracker's channel: info lines in the two-argument form. */
    @JvmField
    val logger: SessionTags.SessionLogger = SessionTags.LOGGER

    /** The app logger's default tag. */
    @JvmField
    val DEFAULT: String = MessageLogger().tag
}
