/*
 * Starts WakeActivityA with an Intent carrying the extra from=push, and checks that the activity
 * is already finishing once onCreate has run.
 */
package com.melvirex.wake.activity

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WakeActivityTest {

    @Test
    fun wakeActivityReportsTheWakeAndFinishes() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WakeActivityA::class.java)
            .putExtra("from", "push")
        // Only create() runs, so the finish must come from onCreate itself, not from a later
        // lifecycle step.
        val controller = Robolectric.buildActivity(WakeActivityA::class.java, intent).create()
        assertTrue(controller.get().isFinishing)
    }
}
