/*
 * Reaches the LaunchHandler through the running WifiApplication's delegate and checks two things.
 * The first is the launcher screen class the handler names. The second is that resolveStopCode,
 * given an intent with a deep link, returns 0 and starts LaunchActivity carrying that same link.
 */
package app.main.launch.handler

import android.content.Intent
import android.net.Uri
import com.app.launch.LaunchActivity
import com.dkj.wfmrmfl.WifiApplication
import com.dkj.wfmrmfl.WifiAppLauncher
import com.ixtebex.zeb.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher's second component: it names the launcher screen and stops a launch by opening the launch page with the link it was given. */
@RunWith(RobolectricTestRunner::class)
class LaunchHandlerTest {

    @Test
    fun stopOpensLaunchPageWithTheLink() {
        val app = RuntimeEnvironment.getApplication()
        // The casts throw if the test application is not a WifiApplication with a WifiAppLauncher
        // delegate whose second component is the LaunchHandler.
        val handler = ((app as WifiApplication).delegate as WifiAppLauncher).secondComponent as LaunchHandler
        assertEquals(HostActivity::class.java, handler.getActivityClass())

        val link = Uri.parse("wfmrmfl://page/speed")
        assertEquals(0, handler.resolveStopCode(app, Intent().setData(link)))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, started.component!!.className)
        assertEquals(link, started.data)
        // The new-task flag is needed because the launch is started from the application context,
        // not from an activity.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
