/*
 * Starts ReaderActivity through its static startActivity from a FragmentActivity host and follows
 * the Tagged<LoadRequest> results handed to an ItemConsumer. The first test reads the Intent the
 * host started, builds the reader from it, and checks the results before and after the reader is
 * destroyed. The second test checks that a key still pending is refused at once, and that a reader
 * built without that launch path finishes.
 */
package com.payment.channel

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.binding.callback.ItemConsumer
import app.net.model.Tagged
import app.net.model.request.LoadRequest
import app.net.model.request.PermissionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad reader screen, started through its launcher, asks the ad loader for its page key. */
@RunWith(RobolectricTestRunner::class)
class ReaderActivityTest {

    @Test
    fun readerAsksTheLoaderForItsKeyAndHandsTheResultsBack() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Tagged<LoadRequest>>()
        ReaderActivity.startActivity(host, ReaderActivity.ReaderParams("reader_slot"), ItemConsumer { results.add(it) })

        // Under Robolectric, startActivity only records the launch on the host's shadow, and the
        // reader does not run until it is built from that Intent.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, started.component!!.className)
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, started).setup()
        // Idling the looper lets anything the reader posted during setup deliver its result before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // No rule set is loaded, so the loader answers FAILED; the screen stays until it is closed,
        // then hands back ERROR for its key.
        assertEquals(listOf(PermissionResult.FAILED), results.map { it.permission })
        assertEquals("reader_slot", results[0].value.url)
        // Destroying the reader is what adds the final ERROR result for the same key.
        reader.destroy()
        assertEquals(PermissionResult.ERROR, results.last().permission)
        assertEquals("reader_slot", results.last().value.url)
    }

    @Test
    fun aSecondStartForAPendingKeyIsRefusedAtOnceAndAStartWithoutLauncherCloses() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The first start for pending_slot is never built into a reader, so the key is still
        // pending when the second start arrives.
        ReaderActivity.startActivity(host, ReaderActivity.ReaderParams("pending_slot"), ItemConsumer { })
        val refused = mutableListOf<Tagged<LoadRequest>>()
        ReaderActivity.startActivity(host, ReaderActivity.ReaderParams("pending_slot"), ItemConsumer { refused.add(it) })
        // single() also requires that exactly one result reached the second consumer, and that it
        // arrived before any looper idle.
        assertEquals(PermissionResult.ERROR, refused.single().permission)

        // Built without the Intent that startActivity prepares, the reader is already finishing by
        // the end of setup.
        val bare = Robolectric.buildActivity(ReaderActivity::class.java).setup().get()
        assertTrue(bare.isFinishing)
    }
}
