/*
 * Checks that the switch preference is tied to the shared settings store in both directions. The
 * stored flag decides the checked state when the preference screen is built, and a click writes
 * the new state straight back.
 */
package app.ui.settings2

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.SwitchPreferenceCompat
import app.settings.SettingsStore
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchSettingsFragmentTest {

    // The settings switch shows the stored flag and stores what the user sets.
    @Test
    fun switchShowsAndStoresItsFlag() {
        // The flag is set before the fragment exists, so the checked state seen below can only
        // come from the store.
        SettingsStore.instance.storedFlag4 = true
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = SwitchSettingsFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val switch = fragment.findPreference<SwitchPreferenceCompat>("")!!
        assertTrue(switch.isChecked)
        // The click toggles the switch through the preference's change path. The store is read
        // right after with no looper idle, so the write happens inside the click.
        switch.performClick()
        assertFalse(switch.isChecked)
        assertFalse(SettingsStore.instance.storedFlag4)
    }
}
