/*
 * Drives the settings list page inside a real AppCompat activity under Robolectric. It checks that
 * the adapter ends up with one row per field of the generated R.string class, and that a known
 * row's summary matches the text the platform resolves. Rows and their summaries both arrive
 * asynchronously, so each check polls: it idles the main looper, sleeps briefly, and looks again.
 */
package app.assets.browser

import androidx.appcompat.app.AppCompatActivity
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsListFragmentTest {

    // The strings page of the diagnostics lists each string resource by name with its text.
    @Test
    fun listsTheAppsStringResourcesWithTheirTexts() {
        // The theme goes on before setup because AppCompat views need an AppCompat theme when the
        // activity creates them.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        }.setup().get()
        val page = SettingsListFragment.newInstance()
        // The returned result stream is subscribed to but ignored, since only the page's list is
        // checked.
        page.showForResult(activity.supportFragmentManager, "settings").subscribe()

        val expected = R.string::class.java.fields.size
        var rows: List<ListFragment.Item> = emptyList()
        // Up to 250 rounds of 20 ms, about five seconds, before the size assertion reports
        // whatever was found.
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper()
            // The adapter exists only once the page's view is created, so until then a round
            // counts as zero rows.
            val adapter = if (page.view != null) page.getRecyclerView().adapter as? ListFragment.ListAdapter2 else null
            rows = adapter?.let { a -> (0 until a.itemCount).map { a.getItem(it)!! } } ?: emptyList()
            if (rows.size == expected) break
            Thread.sleep(20)
        }
        assertEquals(expected, rows.size)
        // single also fails if the title appears more than once.
        val row = rows.single { it.title == "abc_action_mode_done" }
        // The summary can fill in later than the row itself, so it gets its own wait of up to 100
        // rounds.
        for (i in 0 until 100) {
            if (row.summary.isNotEmpty()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(activity.getString(R.string.abc_action_mode_done), row.summary.toString())
    }
}
