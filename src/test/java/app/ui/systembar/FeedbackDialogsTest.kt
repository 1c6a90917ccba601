/*
 * Checks the about dialog, which is opened by a static call that is given no activity. The test
 * only builds and resumes one AppCompat activity with a Material theme. It then reads the latest
 * dialog Robolectric recorded and compares the end of its message with the SDK manager's version
 * code.
 */
package app.ui.systembar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.session.state.SdkManager
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class FeedbackDialogsTest {

    // The about dialog comes up over the activity in front, naming the app's version and build.
    @Test
    fun aboutDialogShowsOverTheActivityInFront() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light)
        controller.setup()
        FeedbackDialogs.showAboutDialog()
        // Idling runs anything the call queued on the main looper before the latest dialog is
        // fetched.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The message text is passed as the failure message, so a mismatch prints what the dialog
        // actually said.
        assertTrue(message, message.endsWith(SdkManager.getVersionCode().toString()))
    }
}
