/*
 * Shows the options sheet through DialogLauncher inside a themed AppCompatActivity and checks what
 * its callback receives when the unit id is empty. The callback collects Tagged<LoadRequest>
 * values. The test then looks for any OptionsDialog the fragment manager still holds.
 */
package app.dialog.options

import androidx.appcompat.app.AppCompatActivity
import app.binding.callback.ItemConsumer
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DialogLauncherTest {

    // The options sheet for a unit with no id loads nothing: it closes at once and tells its caller
    // it closed, for that unit.
    @Test
    fun sheetWithoutUnitClosesAndReportsClosed() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() creates the activity, so the sheet's views inflate under
        // a Material Components theme.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val results = mutableListOf<Tagged<LoadRequest>>()
        DialogLauncher.showSheet("", activity.supportFragmentManager, callback = ItemConsumer { results.add(it) })
        // Runs the queued main-looper work, such as the fragment transaction, before anything is
        // asserted.
        ShadowLooper.idleMainLooper()

        assertEquals(1, results.size)
        assertEquals(PermissionResult.CLOSED, results[0].permission)
        assertEquals("", results[0].value.url)
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is OptionsDialog })
    }
}
