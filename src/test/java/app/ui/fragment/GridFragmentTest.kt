/*
 * Hosts GridFragment, sends an ACTION_BATTERY_CHANGED broadcast with no extras, and checks the
 * rows the TripleAdapter then holds. Each row is an Int, a String and a SpannableString. Six rows
 * are expected, and the fourth row's styled value ends in "V".
 */
package app.ui.fragment

import android.content.Intent
import android.os.Looper
import android.text.SpannableString
import androidx.appcompat.app.AppCompatActivity
import app.binding.adapter.TripleAdapter
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GridFragmentTest {

    // The battery grid shows one row per battery detail once a battery-changed broadcast arrives.
    @Test
    fun showsTheBatteryRowsFromTheBroadcast() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = GridFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Drains startup work so the adapter is set before it is read and before the broadcast
        // goes out.
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = fragment.binding.recyclerView.adapter as TripleAdapter

        // No extras are attached; even this bare intent must still yield all six rows.
        activity.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED))
        // Robolectric delivers broadcasts to registered receivers through the main looper, so it
        // is drained before the rows are read.
        shadowOf(Looper.getMainLooper()).idle()

        val rows: List<Triple<Int, String, SpannableString>> = adapter.data
        assertEquals(6, rows.size)
        // The voltage row carries its unit
        assertTrue(rows[3].third.toString().endsWith("V"))
    }
}
