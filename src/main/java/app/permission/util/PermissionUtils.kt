/*
 * Checks one permission: true only when ContextCompat reports PERMISSION_GRANTED, so any other
 * answer, a denial included, gives false.
 */
package app.permission.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    /** The app holds the runtime [permission]. */
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
