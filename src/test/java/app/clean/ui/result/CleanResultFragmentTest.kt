/*
 * Hosts the clean result page in a themed AppCompat activity with faked memory figures and a local
 * server for the speed sample. It then checks the page's animation, memory and battery readouts,
 * and that its close image finishes the activity. The speed sample's URL is a settable static, so
 * it is pointed at the mock server before the page starts and put back at the end. The application
 * class is the plain platform one, so the app's own application code does not run here.
 */
package app.clean.ui.result

import android.app.ActivityManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.fragment.support.AppContext
import app.speed.viewmodel.SpeedViewModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CleanResultFragmentTest {

    // The clean result page plays its animation, shows battery level and memory use while the
    // speed sample runs, and its close image ends the page.
    @Test
    fun resultPageShowsBatteryAndMemoryThenCloses() {
        AppContext.application = RuntimeEnvironment.getApplication()
        // the speed sample's server (a setting) is a local one that answers with an error
        val server = MockWebServer().apply { enqueue(MockResponse().setResponseCode(500)); start() }
        // Kept so the shared static can be restored for later tests.
        val savedUrl = SpeedViewModel.serverUrl
        SpeedViewModel.serverUrl = server.url("/sample.bin").toString()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes on the activity before setup so it applies when the page's views are
        // inflated.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        // Used memory is total minus available, 3,000,000,000 of 4,000,000,000, which is 75%: the
        // figure both the text and the progress bar show.
        val memory = ActivityManager.MemoryInfo().apply {
            totalMem = 4_000_000_000L
            availMem = 1_000_000_000L
        }
        // The shadow hands these figures back from getMemoryInfo, so they must be set before the
        // page is added.
        shadowOf(activity.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        val page = CleanResultFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // Checked straight after commitNow with no looper idling, so the animation starts within
        // the page's own lifecycle calls.
        assertEquals(View.VISIBLE, page.binding.animationView.visibility)
        assertTrue(page.binding.animationView.isPlaying)
        assertEquals("75", page.binding.percentText.text.toString())
        assertEquals(75, page.binding.loadingIndicator.progress)
        // no battery broadcast under the test: the level stays at its default, full
        assertEquals("100", page.binding.hintText.text.toString())
        page.binding.doneImage.performClick()
        assertTrue(activity.isFinishing)
        SpeedViewModel.serverUrl = savedUrl
        server.shutdown()
    }
}
