/*
 * Tests the mode list: each test sets whether OPSTR_WRITE_SETTINGS is granted, hosts the fragment
 * in a laid-out activity, then taps a row's apply button. With the grant, the mode is stored,
 * selected and applied at once. Without it, a settings screen is started for result and the mode
 * is applied only when that result comes back, even as RESULT_CANCELED. The saved brightness is
 * read as the sign of which mode, if any, was applied.
 */
package app.settings.ui

import android.app.Activity
import android.app.AppOpsManager
import android.media.AudioManager
import android.os.Looper
import android.os.Process
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.databinding10.SystemSettings
import app.fragment.support.AppContext
import app.storage2.SharedStore
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ItemListFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppContext.application = app
        SharedStore.initialize(app)
        // -1 is the value the checks read as "no mode applied" and compare against later.
        SystemSettings.saveBrightness(-1) // the store outlives a test
    }

    /**
     * Grants or denies OPSTR_WRITE_SETTINGS for this app's uid and package on the shadow
     * AppOpsManager. MODE_ERRORED is the denied state.
     */
    private fun allowWriteSettings(allowed: Boolean) {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    private fun host(): Pair<AppCompatActivity, ItemListFragment> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = ItemListFragment()
        // commitNow attaches the fragment and creates its view synchronously, so binding is usable
        // on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // measure(0, 0) passes UNSPECIFIED specs, since the mode bits of 0 are zero. The layout
        // that follows creates row views, so findViewHolderForAdapterPosition can return non-null.
        fragment.binding.recyclerView.measure(0, 0)
        fragment.binding.recyclerView.layout(0, 0, 1080, 1920)
        return activity to fragment
    }

    private fun tapApply(fragment: ItemListFragment, position: Int) {
        // The !! fails the test with a NullPointerException if no row was laid out at that
        // position.
        val row = fragment.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        // The click goes to the row's child with id kf, not to the row itself.
        row.findViewById<android.view.View>(R.id.kf).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The mode list shows the four modes; one tap applies a mode when writing settings is allowed,
    // down to its ringer step (mode 1 has the sound off), and shows the short done toast, not the long error one.
    @Test
    fun oneTapAppliesTheModeWhenAllowed() {
        allowWriteSettings(true)
        val (_, fragment) = host()
        // The order is 1, 2, 3, 0, so adapter position 0 holds mode 1 and position 1 holds mode 2.
        assertEquals(listOf(1, 2, 3, 0), fragment.adapter.data)
        tapApply(fragment, 0)
        // Tapping position 0 applies mode 1, and the saved brightness goes from -1 to 1, matching
        // the mode's number.
        assertEquals(1, SystemSettings.getSavedBrightness())
        assertEquals(0, fragment.adapter.selectedPosition)
        // The shadow AudioManager keeps the ringer mode set on it, so the mode's sound step can be
        // read back here as vibrate.
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, app.getSystemService(AudioManager::class.java).ringerMode)
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
    }

    // Without the permission the tap opens the write-settings screen; the mode is applied when it returns.
    @Test
    fun withoutPermissionTheModeWaitsForTheSettingsScreen() {
        allowWriteSettings(false)
        val (activity, fragment) = host()
        tapApply(fragment, 1)
        // Still -1: nothing is applied while the settings screen is pending.
        assertEquals(-1, SystemSettings.getSavedBrightness())
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(started)
        // The result is RESULT_CANCELED, yet the saved 2 below shows the mode is applied on return
        // whatever the result code.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 holds mode 2, so the brightness saved on return is 2.
        assertEquals(2, SystemSettings.getSavedBrightness())
        assertEquals(1, fragment.adapter.selectedPosition)
    }
}
