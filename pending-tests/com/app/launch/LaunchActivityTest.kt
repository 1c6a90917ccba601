package com.app.launch

import android.os.Looper
import app.ad.overlay.AdOverlayFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Test
    fun launchWithoutAPageTypeShowsTheAdOverlayFirst() {
        // the page-type values are hidden strings (""), so an intent naming none reads as the ad page type
        val screen = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.fragments.any { it is AdOverlayFragment })
        assertFalse(screen.isFinishing)
    }
}
