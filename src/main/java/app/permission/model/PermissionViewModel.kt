/*
 * Wraps the usage-access check and the usage query that the permission screens call from onResume.
 */
package app.permission.model

import android.content.Context
import app.ui.viewmodel.BaseViewModel
import data.traffic.DataUsageTracker
import data.traffic.UsageSummary

class PermissionViewModel : BaseViewModel() {

    /**
     * Becomes true once a summary has been fetched, after which callers skip further checks.
     */
    var requested: Boolean = false

    fun checkPermission(context: Context): Boolean {
        return DataUsageTracker.hasUsageStatsPermission(context)
    }

    fun requestPermission(context: Context): UsageSummary {
        requested = true
        return DataUsageTracker.queryUsage(context)
    }

}
