/*
 * Builds dialog e on a fresh activity through its chained calls, using the strings title, ok and
 * no, an option text, a listener and an option handler. It then clicks each button by resource id.
 * The listener objects record which callback ran into heard, so each click can be matched to
 * exactly one expected entry. Each case also checks that the host activity is finishing.
 */
package com.ss.android.downloadlib.addownload.a

import android.app.Activity
import android.widget.TextView
import android.view.View
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The download library's operation dialog (addownload/a/e): confirm, cancel and the option each
 * reach their listener once, and closing it finishes the host activity.
 */
@RunWith(RobolectricTestRunner::class)
class OperationDialogTest {

    private val heard = mutableListOf<String>()
    /**
     * Each callback appends a fixed word, so heard shows which callback ran and how many times.
     */
    private val listener = object : d {
        override fun a() { heard.add("confirm") }
        override fun b() { heard.add("cancel") }
    }
    private val option = object : c {
        override fun a() { heard.add("option") }
    }

    private fun show(optionText: String): Pair<Activity, e> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = e.a(activity).a("title").b("ok").c("no").d(optionText).a(listener).a(option).a()
        dialog.show()
        return activity to dialog
    }

    @Test
    fun eachButtonReachesItsListenerAndFinishesTheHost() {
        // Each case shows a new dialog over a new activity, so finishing from one case cannot
        // satisfy the next. heard is cleared so that only the current click's entry counts.
        for ((id, expected) in listOf(R.id.nca to "confirm", R.id.wzt to "cancel", R.id.qz9 to "option")) {
            heard.clear()
            val (activity, dialog) = show("more")
            assertEquals("title", dialog.findViewById<TextView>(R.id.r0).text.toString())
            dialog.findViewById<TextView>(id).performClick()
            // Idling the main looper runs anything the click posted before the callbacks and the
            // host's finishing state are checked.
            ShadowLooper.idleMainLooper()
            assertEquals(listOf(expected), heard)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun withoutOptionTextTheOptionIsHidden() {
        val (_, dialog) = show("")
        // An empty option text is expected to leave the option view GONE, not merely showing no
        // text.
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.qz9).visibility)
    }
}
