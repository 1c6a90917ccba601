package app.common.util

import app.log.MessageLogger

/** Shared log tags. */
object StringStore {
    /** The app logger's default tag. */
    @JvmField
    val DEFAULT: String = MessageLogger().tag
}
