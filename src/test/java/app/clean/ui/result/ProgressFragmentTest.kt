/*
 * Hosts the boost result page in a themed AppCompat activity with faked memory figures. It checks
 * the page's two percentage readouts and that its close image finishes the activity. The plain
 * platform application is used, and everything is asserted straight after commitNow.
 */
package app.clean.ui.result

import android.app.ActivityManager
import androidx.appcompat.app.AppCompatActivity
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProgressFragmentTest {

    // The boost result page shows battery level and memory use; its close image ends the page.
    @Test
    fun resultPageShowsBatteryAndMemoryThenCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        // Used memory is total minus available, 3,000,000,000 of 4,000,000,000, so the page shows
        // 75%.
        val memory = ActivityManager.MemoryInfo().apply {
            totalMem = 4_000_000_000L
            availMem = 1_000_000_000L
        }
        // The shadow hands these figures back from getMemoryInfo, so they must be set before the
        // page is added.
        shadowOf(activity.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        val page = ProgressFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertEquals("75%", page.binding.linkText.text.toString())
        // no battery broadcast under the test: the level stays at its default, full
        assertEquals("100%", page.binding.timeText.text.toString())
        // The cover image serves as the close control: clicking it finishes the hosting activity.
        page.binding.coverImage.performClick()
        assertTrue(activity.isFinishing)
    }
}
