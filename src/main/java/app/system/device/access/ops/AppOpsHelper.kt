/*
 * Delegates entirely to the data-usage tracker's usage-stats permission check, using the given
 * context.
 */
package app.system.device.access.ops

import android.content.Context
import data.traffic.DataUsageTracker

/** Whether the user has granted the app-ops access the gated views need (usage access, as the data-usage tracker checks it). */
object AppOpsHelper {
    @JvmStatic
    fun isOpAllowed(context: Context): Boolean = DataUsageTracker.hasUsageStatsPermission(context)
}
