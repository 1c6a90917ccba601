/*
 * Checks that ContainerActivity, built with a bare intent, finishes during setup.
 */
package com.app.ui2

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The route host: opened without a page to show, it closes instead of staying empty. */
@RunWith(RobolectricTestRunner::class)
class ContainerActivityTest {

    @Test
    fun withoutAPageItCloses() {
        // A plain buildActivity supplies an intent with no extras or data.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
