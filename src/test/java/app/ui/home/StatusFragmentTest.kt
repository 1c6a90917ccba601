/*
 * Hosts StatusFragment and drives its icons with battery-changed broadcasts sent from the
 * application. Each test hosts a new fragment, sends one broadcast, drains the main looper, then
 * reads icon alphas, where 1f is lit and 0.5f dimmed. The second test also calls
 * updateAlphaForScore directly after the broadcast.
 */
package app.ui.home

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dkj.wfmrmfl.R
import app.fragment.support.AppContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatusFragmentTest {

    // What the app's start does first (AppContext.init): the labels are read through it.
    @Before
    fun appContext() {
        AppContext.application = org.robolectric.RuntimeEnvironment.getApplication()
    }

    /**
     * Generic so each test gets back its own fragment type, with its binding, already attached
     * through commitNow.
     */
    private fun <F : Fragment> host(fragment: F): F {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    // The battery extras are read under hidden (empty) keys, so one empty-key extra stands for status and level.
    private fun sendBattery(value: Int?) {
        val intent = Intent(Intent.ACTION_BATTERY_CHANGED)
        // With null no extra is put at all, and the second test reads every icon dimmed from that.
        if (value != null) intent.putExtra("", value)
        // Sent from the application so receivers registered there get it; the idle that follows
        // runs the delivery.
        org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The status icons follow the battery state the device broadcasts.
    @Test
    fun iconsLightUpFromTheBatteryBroadcast() {
        val fragment = host(StatusFragment())
        sendBattery(2) // status 2 (charging), score 2
        assertEquals(1f, fragment.binding.iconOne.alpha)
        assertEquals(0.5f, fragment.binding.iconTwo.alpha)
        assertEquals(1f, fragment.binding.iconFour.alpha)
    }

    // Not charging: every icon is dimmed whatever the score.
    @Test
    fun iconsDimWhenNotCharging() {
        val fragment = host(StatusFragment())
        sendBattery(null)
        assertEquals(0.5f, fragment.binding.iconOne.alpha)
        assertEquals(0.5f, fragment.binding.iconFour.alpha)
        // Called directly with 2 and 100 after the broadcast dimmed every icon; icon eight comes
        // out at 1f from this call alone.
        fragment.updateAlphaForScore(2, 100)
        assertEquals(1f, fragment.binding.iconEight.alpha)
    }
}
