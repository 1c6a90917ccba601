/*
 * With the unlock flag already saved, eight taps open the info page with 23 rows. The test checks
 * the device, brand-and-model and OS rows, and that the page's switch turns the cache marker on.
 * It also checks that the version and path rows open the report page with 14 rows and the toggle
 * page with 3, and that the toggle switches debug logging. The MMKV state and the debug flag are
 * reset after each test.
 */
package app.assets.browser

import android.os.Build
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import app.cache.marker.CacheMarker
import app.fragment.support.AppContext
import app.strings.StringDecoder
import com.dkj.wfmrmfl.R
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InfoFragmentTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }.setup().get()

    @After
    fun tearDown() {
        MMKV.defaultMMKV().clearAll()
        AppContext.isDebugEnabled = false
    }

    /**
     * Runs the main looper and checks the condition up to 250 times, 20 ms apart (about 5 s in
     * all), then fails with the given label.
     */
    private fun waitUntil(what: String = "", condition: () -> Boolean) {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("not met: $what")
    }

    // waits until the page is shown with its rows
    private inline fun <reified T : ListFragment> shown(rowCount: Int): T {
        waitUntil(T::class.java.simpleName) { activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.rows()?.size == rowCount }
        // single() also ensures that only one such page is open.
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun ListFragment.rows(): List<ListFragment.Item> {
        // An adapter of another type, or no adapter yet, counts as no rows.
        val adapter = getRecyclerView().adapter as? ListFragment.ListAdapter2 ?: return emptyList()
        return (0 until adapter.itemCount).map { adapter.getItem(it)!! }
    }

    @Test
    fun unlockedTapsOpenTheInfoPageWhoseRowsSwitchAndLinksWork() {
        // the unlock flag FeedbackPrompt reads (its key is a hidden string)
        MMKV.defaultMMKV().encode(StringDecoder.decode(byteArrayOf(), 225), true)
        val prompt = FeedbackPrompt(activity)
        // With the flag set, the eighth tap opens the page directly, with no dialog.
        repeat(8) { prompt.run() }

        val info = shown<InfoFragment>(23)
        val rows = info.rows()
        // rows show what they compute: device name, brand(model), OS version
        waitUntil("rows") { rows[9].summary.isNotEmpty() && rows[8].summary.isNotEmpty() && rows[0].summary.isNotEmpty() }
        assertEquals(Build.DEVICE, rows[0].summary.toString())
        assertEquals("${Build.BRAND}${Build.MODEL})", rows[8].summary.toString())
        assertEquals(Build.VERSION.RELEASE, rows[9].summary.toString())

        // the page's switch is saved through SettingsViewModel
        assertFalse(CacheMarker.isEnabled())
        info.requireView().findViewById<CompoundButton>(R.id.enabledSwitch).performClick()
        // The save is waited for rather than read at once.
        waitUntil("saved") { CacheMarker.isEnabled() }

        // the version row opens the report page, the path row the toggle page (one page at a time:
        // their tags are hidden strings, so an open page blocks the next)
        info.dismiss()
        ShadowLooper.idleMainLooper()
        // The row is clicked through its own handler, which receives the activity and the row's
        // position.
        rows[4].onItemClick(activity, 4)
        shown<ReportFragment>(14).dismiss()
        ShadowLooper.idleMainLooper()
        rows[13].onItemClick(activity, 13)
        val toggle = shown<ToggleFragment>(3)

        // the toggle page's switch turns debug logging on and off
        toggle.binding.toggle.performClick()
        assertTrue(AppContext.isDebugEnabled)
        toggle.binding.toggle.performClick()
        assertFalse(AppContext.isDebugEnabled)
    }
}
