/*
 * Reads the integer resource named by the key through ResourceReader.getIntResource and returns it
 * unchanged.
 */
package app.session.core.security

import android.app.Activity
import app.resources.ResourceReader

/** Per-screen security flags (1 = on), kept as integer resources named by key. */
object ScreenPolicy {
    @JvmStatic
    fun check(activity: Activity, key: String): Int = ResourceReader.getIntResource(activity, key)
}
