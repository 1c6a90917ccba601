/*
 * Shows PopupDialogFragment twice in one activity under the tag "gate". The first instance must
 * show a visible, playing animation. Its action button must then start the usage-access settings
 * screen and remove the dialog. A second instance, shown under the same tag after the first is
 * gone, is closed with its other button and must start nothing.
 */
package app.ui.binding.mapper2

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.ui.ScreenMetrics
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PopupDialogFragmentTest {

    // The access gate's dialog: it plays its animation; confirm opens the usage-access settings and
    // closes, the other button just closes.
    @Test
    fun confirmOpensAccessSettingsAndCloseDismisses() {
        // A fixed width of 1000 is set before the dialog is shown, so any size read from
        // ScreenMetrics is not zero.
        ScreenMetrics.screenWidth = 1000
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup, so it applies when the dialog's views
        // inflate.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val dialog = PopupDialogFragment()
        dialog.show(activity.supportFragmentManager, "gate")
        // DialogFragment.show only commits a transaction; idling the main looper runs it so the
        // binding exists.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, dialog.binding.animationView.visibility)
        assertTrue(dialog.binding.animationView.isPlaying)

        dialog.binding.actionButton.performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity takes the intent off the shadow's queue. Having consumed it here is
        // why the last check can expect null.
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, started.action)
        assertNull(activity.supportFragmentManager.findFragmentByTag("gate"))

        val second = PopupDialogFragment()
        second.show(activity.supportFragmentManager, "gate")
        ShadowLooper.idleMainLooper()
        second.binding.button.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("gate"))
        // Null because the earlier intent was already taken, so the close button started nothing
        // new.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
