/*
 * Finds the first runtime permission, in array order, that the app has not been granted.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {
    /**
     * Returns "" when every permission is granted or the array is empty.
     */
    fun findFirstMissingPermission(context: Context, ss: Array<String>): String
        = ss.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }.firstOrNull() ?: ""
}
