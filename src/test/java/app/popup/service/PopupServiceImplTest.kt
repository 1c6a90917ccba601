package app.popup.service

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import analytics.report.net.config.AdSdkManager
import app.ui.dialog.VendorPopupController
import app.ui.dialog2.ExitConfirmDialog
import com.dkj.wfmrmfl.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PopupServiceImplTest {

    @After
    fun release() = VendorPopupController.getInstance().release()

    private fun screen(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        AdSdkManager.getSdkInstance().setCurrentActivity(activity)
        return activity
    }

    // Vendor popups: the popup service opens its dialog centred over the current screen; release closes it.
    @Test
    fun opensItsDialogOverTheCurrentScreenAndReleaseClosesIt() {
        screen()
        val service = PopupServiceImpl()
        service.initIfSupported()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ExitConfirmDialog && dialog.isShowing)

        service.release()
        assertFalse(dialog.isShowing)
    }

    // No live screen: nothing is shown.
    @Test
    fun showsNothingWithoutAScreen() {
        val activity = screen()
        activity.finish()
        PopupServiceImpl().initIfSupported()
        assertFalse(ShadowDialog.getLatestDialog() is ExitConfirmDialog)
    }
}
