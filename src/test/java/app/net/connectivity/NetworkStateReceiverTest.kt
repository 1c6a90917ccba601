/*
 * Sends broadcasts through the application and reads the static stateOn flag that
 * NetworkStateReceiver updates. Each send idles the main looper, where registered receivers are
 * called, before the flag is read. Of the values sent, 2 turns the flag on and 5 or 7 turn it off;
 * the final 7 turns it off again after a 2.
 */
package app.net.connectivity

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkStateReceiverTest {

    // The app's start registered the watcher; its action and extra names are hidden (""), so both
    // extras read the one value sent.
    private fun send(value: Int) {
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("").putExtra("", value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun registeredAtStartAndFollowsTheBroadcastState() {
        send(2)
        assertTrue(NetworkStateReceiver.stateOn)
        send(5)
        assertFalse(NetworkStateReceiver.stateOn)
        send(2)
        send(7)
        assertFalse(NetworkStateReceiver.stateOn)
    }
}
