package app.pager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding.mapper2.base.BaseTabService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageAdapterTest {

    private class Tab : BaseTabService(0) {
        override fun createFragment(): Fragment = Fragment()
    }

    // The main pager shows one page per tab; a tab's kept fragment is reused, else the tab makes one.
    @Test
    fun pagesFollowTabsAndReuseKeptFragment() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = PageAdapter(activity.supportFragmentManager, activity.lifecycle)
        val kept = Fragment()
        val withKept = Tab().apply { setFragment(kept) }
        val fresh = Tab()
        adapter.update(listOf(withKept, fresh))
        assertEquals(2, adapter.itemCount)
        assertSame(kept, adapter.createFragment(0))
        assertNotSame(kept, adapter.createFragment(1))

        adapter.update(null)
        assertEquals(0, adapter.itemCount)
    }
}
