package app.ui.base2

import android.app.Activity
import android.widget.Button
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionDialogTest {

    private fun tapOk(builder: ActionDialog.Builder): BaseDialog {
        val dialog = builder.withPositiveButton("OK", null).build()
        dialog.show()
        dialog.findViewById<Button>(R.id.wob).performClick()
        return dialog
    }

    // A button closes the dialog when dismiss-on-click is on (as by default), and leaves it open when it is off.
    @Test
    fun buttonClosesTheDialogOnlyWithDismissOnClick() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(tapOk(ActionDialog.Builder(activity)).isShowing)
        assertTrue(tapOk(ActionDialog.Builder(activity).withDismissOnClick(false)).isShowing)
    }
}
