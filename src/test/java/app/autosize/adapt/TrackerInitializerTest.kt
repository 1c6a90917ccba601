/*
 * Checks the startup that has already run by the time the test body starts, since the test itself
 * sets nothing up. The context holder must return the Robolectric application, and the preference
 * store must already hold an MMKV store. A freshly built activity must then be both the tracker's
 * current activity and one of its created activities.
 */
package app.autosize.adapt

import android.app.Activity
import app.common.util.AppContextHolder
import app.prefs2.PrefsStore
import app.storage.mmkv.MmkvStore
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The launcher's modules: the app context and activity tracker first, then the preference store on MMKV. */
@RunWith(RobolectricTestRunner::class)
class TrackerInitializerTest {

    @Test
    fun launcherStartsTheTrackerThenTheMmkvStore() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, AppContextHolder.getApplication())
        assertTrue(PrefsStore.instance.peekValue() is MmkvStore)

        // setup() takes the activity through create, start and resume, so the tracker has seen its
        // lifecycle callbacks before the assertions.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, AppLifecycleTracker.instance.currentActivity)
        assertTrue(activity in AppLifecycleTracker.instance.getCreatedActivities())
    }
}
