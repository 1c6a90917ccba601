/*
 * Resolves a color resource to an ARGB int for a fragment or an activity. On API 23 (M) and later
 * it uses the theme-aware getColor overload, and on older versions the single-argument one.
 */
package app.util

import android.app.Activity
import android.os.Build
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

object ColorUtils {
    @JvmStatic
    fun getFragmentColor(fragment: Fragment, @ColorRes colorRes: Int): Int {
        // If the fragment is not attached, activity is null and a null theme is passed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) fragment.resources.getColor(
            colorRes,
            fragment.activity?.theme
        ) else fragment.resources.getColor(colorRes)
    }

    @JvmStatic
    fun getActivityColor(activity: Activity, @ColorRes colorRes: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) activity.resources.getColor(
            colorRes,
            activity.theme
        ) else activity.resources.getColor(colorRes)
    }
}
