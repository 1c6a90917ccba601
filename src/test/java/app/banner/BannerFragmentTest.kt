/*
 * Hosts the banner fragment in a visible AppCompat activity and checks its pager. The adapter
 * reports its two pages at once, while its item list fills asynchronously and must become
 * non-empty within about two seconds. The application goes into AppContext before anything else,
 * so the fragment finds it through AppContext when it starts.
 */
package app.banner

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import app.fragment.support.AppContext
import androidx.viewpager2.widget.ViewPager2
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerFragmentTest {

    // The Wi-Fi information page, shown in a resumed activity, lays out its pages and fills its two
    // pages of six cells from the connection on start.
    @Test
    fun pageFillsTheWifiDetails() {
        AppContext.application = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().visible().get()
        val fragment = BannerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs anything the commit posted before the view is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.viewPager)
        val adapter = pager.adapter as PairGridAdapter
        // The page count is fixed and does not wait for the items to arrive.
        assertEquals(2, adapter.itemCount)
        // The list is built off the main thread, then posted back to it
        repeat(40) { if (adapter.items.isEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        // Forty rounds of 50 ms give the background work about two seconds.
        assertTrue(adapter.items.isNotEmpty())
    }
}
