/*
 * Hosts SplashFragment in an AppCompat activity started with one extra. The first test checks that
 * both animation views are visible with the scene playing, then drains the main looper and expects
 * the activity to be finishing. The second registers a MessageDispatcher callback for 100010,
 * destroys the activity, and waits on a latch for that message. It unregisters in finally so the
 * callback cannot reach later tests.
 */
package app.ui.databinding2

import android.content.Intent
import android.os.Looper
import android.view.View
import app.util.MessageDispatcher
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import androidx.appcompat.app.AppCompatActivity
import com.dkj.wfmrmfl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {

    // The splash page plays its animation and the scene the launch extra names (key and value are
    // hidden strings, so both are ""), then, when the animation ends, goes on and closes its screen.
    @Test
    fun playsTheSceneThenGoesOnAndFinishes() {
        // The intent goes to buildActivity so it is the activity's launch intent when the fragment
        // reads its extra.
        val intent = Intent().putExtra("", "")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java, intent)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = SplashFragment()
        // commitNow creates the view at once, so the visibility and playing checks run before the
        // looper has been drained.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertEquals(View.VISIBLE, fragment.binding.pagSplash.visibility)
        assertEquals(View.VISIBLE, fragment.binding.pagScene.visibility)
        assertTrue(fragment.binding.pagScene.isPlaying)

        // Runs everything the main looper holds; the finish must come from work already queued by
        // this point.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    // Leaving the splash page sends the close message (100010) the message page waits for.
    @Test
    fun leavingSendsTheCloseMessage() {
        // A count of 1: a single close message opens the latch.
        val closed = CountDownLatch(1)
        MessageDispatcher.registerCallback(100010) { closed.countDown() }
        try {
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java, Intent().putExtra("", ""))
            controller.get().setTheme(R.style.Theme_AppCompat_Light)
            val activity = controller.setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SplashFragment()).commitNow()
            // Destroying the controller takes the activity and its fragment through destruction,
            // which is the leaving that sends the message.
            controller.destroy()
            // await gives false after 5 seconds without the message, failing the assertion instead
            // of hanging.
            assertTrue(closed.await(5, TimeUnit.SECONDS))
        } finally {
            // Runs even when the assertion fails, so the callback for 100010 never stays
            // registered for later tests.
            MessageDispatcher.unregisterCallback(100010)
        }
    }
}
