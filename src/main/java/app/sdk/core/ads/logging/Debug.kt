/*
 * Logs at debug level; channel ADS with tag Loader logs under ADSLoader.
 */
package app.sdk.core.ads.logging

import android.util.Log
import app.sdk.core.ads.loader.log.LogTarget

/** Writes a debug line on the channel's log. */
fun LogTarget.debug(tag: String, message: String) {
    Log.d(name + tag, message)
}
