package app.tabs.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.fragment.support.AppContext
import com.dkj.wfmrmfl.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabPageFragmentTest {

    @Before
    fun start() {
        AppContext.application = RuntimeEnvironment.getApplication()
    }

    // The main tab page shows one tab per service the registry lists, and switches between them.
    @Test
    fun showsTheRegistryTabs() {
        val fragment = showPage()
        val tabs = fragment.binding.tabStrip.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(5, tabs.tabCount)
        assertEquals(0, tabs.selectedTabPosition)
        tabs.getTabAt(3)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, tabs.selectedTabPosition)
        assertEquals(fragment.binding.tabStrip.getCurrentTab().pageName, tabs.getTabAt(3)!!.text ?: "")
    }

    // Loading the tabs again (as a change of the registry's tabs would) keeps one tab per service.
    @Test
    fun loadingTheTabsAgainKeepsThem() {
        val strip = showPage().binding.tabStrip
        strip.loadTabs()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, strip.findViewById<TabLayout>(R.id.tabLayout).tabCount)
    }

    private fun showPage(): TabPageFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = TabPageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }
}
