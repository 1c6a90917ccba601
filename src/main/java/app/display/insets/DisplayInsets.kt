package app.display.insets

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import app.common.text.codec.cipher.StringDecoder
import com.strings.cipher.StringCipher
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.jvm.Throws

/**
 * 計算避開顯示挖孔（瀏海）後的可用視窗範圍。
 */
object DisplayInsets {

    @JvmStatic
    /**
     * Returns the usable window rect after removing display cutout areas (like notches or punch-holes).
     *
     * Logic:
     * 1. Acquire the visible display frame of the activity's window.
     * 2. Query the display cutout insets depending on OS version:
     *    - API 29+: Use DisplayCutout.safeInset* to determine insets.
     *    - API 26–28: Fall back to brand-specific helpers.
     *    - Below API 26: No inset information; uses an empty inset.
     * 3. Compute the safe rect by shrinking the visible frame by the computed insets.
     *
     * Return value:
     * - Returns a new [Rect] representing the cutout-safe (and system-bars-excluded) area.
     *   If no inset information is available on the current platform, the result equals the visible frame.
     *
     * Notes:
     * - The legacy path declares checked exceptions, which are declared here too.
     * - This function does not modify the provided activity.
     *
     * @param activity The host [Activity] whose window insets are queried.
     * @return The rectangle positioned/sized to avoid drawing underneath display cutouts.
     * @throws IllegalAccessException see [getLegacyInsets].
     * @throws java.lang.reflect.InvocationTargetException see [getLegacyInsets].
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun getSafeDisplayRect(activity: Activity): Rect {
        // 先拿到可用的顯示範圍
        val dp = getVisibleFrame(activity)
        // 移除掉瀏海區域
        val bp = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            getCutoutInsets(activity)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getLegacyInsets(activity)
        } else {
            Rect(0, 0, 0, 0)
        }
        // 這是安全的可用範圍
        dp.left = dp.left + bp.left
        dp.top = dp.top + bp.top
        dp.right = dp.right - bp.right
        dp.bottom = dp.bottom - bp.bottom
        return dp
    }

    @JvmStatic
    /**
     * Returns whether the current activity/window has a display cutout (such as a notch or punch-hole).
     *
     * Logic:
     * - Checks for a display cutout depending on OS version:
     *   - API 29+: Considered present if the root window insets report a DisplayCutout.
     *   - API 26–28: Falls back to brand-specific helpers.
     *   - Below API 26: Not supported; returns false.
     *
     * Notes:
     * - The legacy path declares checked exceptions, which are declared here too.
     * - On API 29+ the activity's decor view must be attached to a window.
     *
     * @param activity The host [Activity] whose window insets are inspected.
     * @return `true` if a display cutout (notch) is present; `false` otherwise.
     * @throws java.lang.IllegalAccessException see [DefaultInsetsProvider.checkPermission].
     * @throws java.lang.reflect.InvocationTargetException see [DefaultInsetsProvider.checkPermission].
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun hasNotch(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (getDisplayCutout(activity) != null) {
                return true
            }
            return false
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        return selectHelper().checkPermission(activity)
    }

    private fun getVisibleFrame(activity: Activity): Rect {
        val visible = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(visible)
        return visible
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    private fun getLegacyInsets(activity: Activity): Rect {
        val helper = selectHelper()
        return if (helper.checkPermission(activity)) {
            helper.getVisibleRect(activity)
        } else {
            Rect()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun selectHelper(): DefaultInsetsProvider {
        return when (getBrand().uppercase(Locale.ROOT)) {
            StringCipher.decode(byteArrayOf(), 25) -> VendorCutoutInsets()
            StringCipher.decode(byteArrayOf(), 173) -> ReflectiveFlagInsets()
            StringCipher.decode(byteArrayOf(), 218) -> SystemPropertyInsets()
            StringDecoder.decode(byteArrayOf(), 152) -> SystemFeatureInsets()
            else -> DefaultInsetsProvider()
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getCutoutInsets(activity: Activity): Rect {
        val cutout = getDisplayCutout(activity)
            ?: return Rect()
        return Rect(
            cutout.safeInsetLeft,
            cutout.safeInsetTop,
            cutout.safeInsetRight,
            cutout.safeInsetBottom
        )
    }

    private fun getBrand(): String {
        return Build.BRAND
    }

    private fun logDebug(msg: Any) {
        Log.d(StringDecoder.decode(byteArrayOf(), 107), msg.toString())
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getDisplayCutout(activity: Activity): DisplayCutout? {
        return (activity.window.decorView.rootWindowInsets as WindowInsets)
            .displayCutout
    }
}
