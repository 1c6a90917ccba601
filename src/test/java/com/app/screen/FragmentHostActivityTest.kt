package com.app.screen

import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentHostActivityTest {

    @Test
    fun hostWithNoFragmentToShowCloses() {
        // the route table has no fragment under the (hidden) key and the manifest entry names none
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        assertNull(host.fragment)
        assertTrue(host.isFinishing)
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }
}
