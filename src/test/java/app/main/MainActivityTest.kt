package app.main

import androidx.fragment.app.FragmentActivity
import app.binding.mapper2.TabRegistry
import app.home.service.SecondaryTabService
import app.permission.prompt.PermissionGate
import android.os.Looper
import app.tabs.fragment.TabPageFragment
import com.dkj.wfmrmfl.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Once the start-up steps are through, the loading screen opens the main screen (it hosts the tab page). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startOpensTheMainScreen() {
        val loading = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        object : PermissionGate {
            override fun hostActivity(): FragmentActivity = loading
        }.doStart()
        val next = shadowOf(loading).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.supportFragmentManager.findFragmentByTag(TabPageFragment::class.java.simpleName) as TabPageFragment
        assertTrue(page.isResumed)
        assertTrue(page.binding.tabStrip.findViewById<TabLayout>(R.id.tabLayout).tabCount > 0)
    }

    // A tab registered with the registry is among the visible tabs.
    @Test
    fun registeredTabIsVisible() {
        val tab = SecondaryTabService()
        val registry = TabRegistry().apply { registerTab(tab) }
        assertTrue(registry.getVisibleTabs().contains(tab))
    }
}
