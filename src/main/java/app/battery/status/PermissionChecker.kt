/*
 * Opens the system usage-access settings screen; FLAG_ACTIVITY_NEW_TASK lets a non-activity
 * context start it, and nothing reports back whether access was granted.
 */
package app.battery.status

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system page where the user grants the app-ops access the gated views check
 * (the permission dialogs' confirm button). Which page is read from the callers (usage access
 * gate of the data-usage card), not from a hidden string.
 */
object PermissionChecker {

    @JvmStatic
    fun openSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
