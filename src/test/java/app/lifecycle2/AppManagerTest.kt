package app.lifecycle2

import android.app.Activity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppManagerTest {

    // A screen the user leaves (stopped, e.g. the app goes to the background) and comes back to is still the top activity.
    @Test
    fun activityLeftAndReturnedToStaysTheTopActivity() {
        AppManager.init(false, RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        assertSame(activity, AppManager.getTopActivity())

        controller.pause().stop()
        controller.restart().start().resume()

        assertSame(activity, AppManager.getTopActivity())
    }
}
