/*
 * Builds the log tag by joining the channel's enum name and the tag; for example, DEFAULT and
 * "Net" give "DEFAULTNet".
 */
package app.webview.common.core.logging

import android.util.Log
import app.webview.common.log.LogChannel

/** Writes a debug line on the channel's log. */
fun LogChannel.log(tag: String, message: String) {
    Log.d(name + tag, message)
}
