/*
 * Keeps the agreed version in its own private preferences file, where a missing entry reads as 0.
 * check compares that number with the version asked for and agree stores CURRENT_VERSION, so after
 * raising the constant to 2 a stored 1 makes check(currentVersion()) false until agree runs again.
 */
package app.base.lib.android.util.privacy

import android.content.Context

/** The version of the privacy agreement and whether the user has agreed to it. */
object PrivacyPolicy {
    private const val PREFS = "privacy_policy"
    private const val KEY_AGREED_VERSION = "agreed_version"
    private const val CURRENT_VERSION = 1

    @JvmStatic
    fun currentVersion(): Int = CURRENT_VERSION

    /** True when the user has agreed to [version] (or a later one). */
    @JvmStatic
    fun check(context: Context, version: Int): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_AGREED_VERSION, 0) >= version

    /** Records that the user agreed to the current version. */
    @JvmStatic
    fun agree(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_AGREED_VERSION, CURRENT_VERSION).apply()
    }
}
