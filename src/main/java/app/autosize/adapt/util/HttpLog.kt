/*
 * Sends one labelled line to StringStore.logger and returns whatever that call returns.
 */
package app.autosize.adapt.util

import app.common.util.StringStore

/** The network layer's log line (the HTTP log of NetworkClient): one info line on the app's channel. */
object HttpLog {
    @JvmStatic
    fun log(label: String, message: String) = StringStore.logger.log(label, message)
}
