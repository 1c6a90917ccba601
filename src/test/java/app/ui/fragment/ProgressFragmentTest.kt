/*
 * Shows ProgressFragment as a dialog and reads which of its four steps are revealed, mapping each
 * KeyValuePair row to its Boolean second value. Right after showing, none are revealed. After the
 * paused main looper advances one second, the first two are, so the steps appear over time rather
 * than all at once.
 */
package app.ui.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.util2.KeyValuePair
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProgressFragmentTest {

    /**
     * The cast is unchecked because generic types are erased at runtime; a wrong element type
     * would only fail when second is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun shown(fragment: ProgressFragment): List<Boolean> =
        (fragment.binding.recyclerView.adapter as BaseQuickAdapter<KeyValuePair<String, Boolean>, *>).data.map { it.second }

    // One-tap save: opened after the write-settings grant, the page reveals its steps one after another.
    @Test
    fun revealsTheStepsInTurn() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = ProgressFragment()
        fragment.show(activity.supportFragmentManager, "progress")
        // idle runs the show transaction but does not move the clock, so no timed reveal has fired
        // yet.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(false, false, false, false), shown(fragment))
        // idleFor moves the clock 1000 ms and runs the tasks due by then; in that time two of the
        // four steps are revealed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(listOf(true, true, false, false), shown(fragment))
    }
}
