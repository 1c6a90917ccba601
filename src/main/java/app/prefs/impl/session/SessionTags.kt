/*
 * Holds one shared SessionLogger; @JvmField exposes LOGGER to Java as a static field on
 * SessionTags.
 */
package app.prefs.impl.session

import app.log.MessageLogger

object SessionTags {
    // Writes each entry at info level.
    class SessionLogger : MessageLogger() {
        fun log(label: String, message: String) = info(label, message)
    }

    @JvmField
    val LOGGER = SessionLogger()
}
