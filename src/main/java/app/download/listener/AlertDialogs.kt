/*
 * Builds a plain message dialog whose two buttons only close it. With no activity given, it falls
 * back to the front activity from SdkManager, and it returns null instead of showing when no
 * usable host exists.
 */
package app.download.listener

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.session.state.SdkManager

/** A message dialog with two buttons that close it, over the given activity or the app's current one. */
object AlertDialogs {

    /**
     * The message and the two button labels; neither button does more than dismiss.
     */
    data class Config(
        val message: String,
        val positiveText: String,
        val negativeText: String
    )

    /** Shows [config] over [activity] (null: the activity in front); null when there is none to show it over. */
    @JvmStatic
    fun show(activity: Activity?, config: Config): AlertDialog? {
        val host = activity ?: SdkManager.getActivityState().currentActivity() ?: return null
        /**
         * A finishing or destroyed activity can no longer show a window, so null is returned
         * instead.
         */
        if (host.isFinishing || host.isDestroyed) return null
        return AlertDialog.Builder(host)
            .setMessage(config.message)
            .setPositiveButton(config.positiveText) { dialog, _ -> dialog.dismiss() }
            .setNegativeButton(config.negativeText) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
