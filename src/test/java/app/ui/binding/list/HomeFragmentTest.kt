/*
 * Tests the "Me" page, HomeFragment, hosted in an AppCompat activity. setUp fills AppContext and
 * gives the installed package a known version name through the shadow package manager, so the
 * page's version text can be compared with it. One test reads the title and the first menu entry's
 * tag. The other lays the list out, clicks the last row, and looks for the confirm dialog in the
 * fragment's child fragment manager.
 */
package app.ui.binding.list

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.menu.MenuEntry
import app.fragment.support.AppContext
import app.home.service.dialog.ConfirmDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.application = app
        // getInternalMutablePackageInfo edits the package info the shadow hands out, so later
        // package-info reads for this package see this version name.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.4.1"
    }

    private fun host(): Pair<AppCompatActivity, HomeFragment> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Drains work queued on the main looper while the fragment started, before any binding is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    // The "Me" page: the app's version beside its name, four menu rows, the first tagged with the version.
    @Test
    fun showsTheVersionAndTheFourMenuEntries() {
        val (_, fragment) = host()
        // endsWith rather than equals, since the title also holds the app's name ahead of the
        // version.
        assertTrue(fragment.binding.titleText.text.toString().endsWith("2.4.1"))
        // The cast relies on the list's adapter being a BaseQuickAdapter, whose data is the list
        // of bound rows.
        val adapter = fragment.binding.itemList.adapter as BaseQuickAdapter<*, *>
        assertEquals(4, adapter.data.size)
        assertEquals("2.4.1", (adapter.data[0] as MenuEntry).tag)
    }

    // The last row asks for confirmation in the confirm dialog.
    @Test
    fun lastEntryOpensTheConfirmDialog() {
        val (_, fragment) = host()
        val list: RecyclerView = fragment.binding.itemList
        // Without measure and layout the RecyclerView has created no rows, and
        // findViewHolderForAdapterPosition(3) would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is looked up on childFragmentManager, under its class's simple name; a lookup
        // in the activity's manager would not see child fragments.
        assertNotNull(fragment.childFragmentManager.findFragmentByTag(ConfirmDialogFragment::class.java.simpleName))
    }
}
