/*
 * Runs two cheap checks in order and stops at the first hit: first the build's tag string, then
 * whether any listed su path exists.
 */
package app.device.check

import android.os.Build
import java.io.File

/** Tells whether the device looks rooted: an su binary on the usual paths, or a test-keys build. */
object RootChecker {
    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
    )

    fun isRooted(): Boolean {
        // Build.TAGS can be null, and the null-safe comparison treats that case as no match.
        if (Build.TAGS?.contains("test-keys") == true) return true
        return suPaths.any { File(it).exists() }
    }
}
