/*
 * Checks that LaunchActivity, started with no page type in its intent, attaches the ad overlay
 * fragment and stays open afterwards. The test builds the activity only to create, registers a
 * fragment listener, then drives it on through start and resume. Every fragment attached after
 * that point is recorded. The assertion therefore does not depend on whether the overlay is still
 * shown when it runs.
 */
package com.app.launch

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
        val controller = Robolectric.buildActivity(LaunchActivity::class.java).create()
        // Collects every fragment attached to the activity's manager, including ones already
        // removed by the time of the assertions.
        val shown = mutableListOf<Fragment>()
        // Registered after create() but before start(), so attachments made while starting and
        // resuming are seen; false means fragments of child managers are not reported.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    shown.add(f)
                }
            }, false
        )
        controller.start().resume()
        // Runs the main looper's posted work, so deferred fragment transactions and the overlay's
        // own steps complete before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // the overlay may already have answered and gone; the screen stays for the page that follows
        assertTrue(shown.any { it is AdOverlayFragment })
        assertFalse(controller.get().isFinishing)
    }
}
