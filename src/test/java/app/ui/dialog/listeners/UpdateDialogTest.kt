/*
 * Shows the update dialog by posting a ProcessRunnable that wraps an UpdateDialogTask on a
 * TextView standing for the page's entry. The posted runnable runs when the main looper is
 * drained, and the shown dialog is fetched through ShadowDialog. UpdateInfo takes an empty string,
 * a number and a mandatory flag. The tests cover confirm on an optional update, cancel on an
 * optional one, and back on a mandatory one.
 */
package app.ui.dialog.listeners

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {

    private fun showOver(info: UpdateInfo): android.app.Dialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val entry = TextView(activity)
        // The TextView is made the content view so it is attached; View.post then runs its
        // runnable on the main looper.
        activity.setContentView(entry)
        entry.post(ProcessRunnable(UpdateDialogTask(UpdateDialog(), activity, info, entry)))
        ShadowLooper.idleMainLooper()
        // getLatestDialog returns the most recently shown dialog, so each showOver call returns
        // the dialog it just opened.
        return ShadowDialog.getLatestDialog()
    }

    // An optional update offered as a store page: the dialog comes up after the page's entry is laid
    // out; confirming closes it and opens this app's page in the store.
    @Test
    fun confirmingAStoreUpdateOpensTheStorePage() {
        val dialog = showOver(UpdateInfo("", 1, false))
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.update_confirm).performClick()
        assertFalse(dialog.isShowing)
        val app = RuntimeEnvironment.getApplication()
        // The store intent was started from the application context, so it is read from the
        // application's shadow, not the activity's.
        val started = shadowOf(app).nextStartedActivity
        // The data string must end in this app's own package name.
        assertEquals("market://details?id=" + app.packageName, started.dataString)
    }

    // Refusing an optional update just closes the dialog; a mandatory one cannot be cancelled away.
    @Test
    fun refusingAnOptionalUpdateClosesTheDialog() {
        val dialog = showOver(UpdateInfo("", 2, false))
        dialog.findViewById<View>(R.id.update_cancel).performClick()
        assertFalse(dialog.isShowing)
        // Cancelling an optional update starts no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        val mandatory = showOver(UpdateInfo("", 2, true))
        // A dialog's onBackPressed cancels it only when it is cancelable, so staying shown means
        // the mandatory dialog is not cancelable.
        mandatory.onBackPressed()
        assertTrue(mandatory.isShowing)
    }
}
