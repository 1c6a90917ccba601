/*
 * A prepared SDK start is run once through runPendingInit, then a second initNow call with other
 * arguments is shown to leave the stored device info untouched. The looper is drained between the
 * start and the checks so main-thread work the start queued has run before isInitialized, the
 * ready LiveData and the package name are read. tearDown resets WorkManager's static instance
 * fields after each test.
 */
package app.session.state

import android.os.Looper
import app.session.core.state.defaults.impl.DefaultDeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The deferred SDK start: the launcher prepares it, the loading screen's step runs it, once. */
@RunWith(RobolectricTestRunner::class)
class SdkManagerTest {

    // The SDK start sets WorkManager up (a process-wide singleton): leave no instance to the next test.
    @After
    fun tearDown() {
        // Both static fields are cleared, and isAccessible lets the reflective write go through
        // whatever the fields' visibility. The first null in set(null, null) is the receiver,
        // which is ignored for a static field.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }


    @Test
    fun preparedStartRunsOnceFromThePendingStep() {
        val app = RuntimeEnvironment.getApplication()
        // the app's launcher prepared the start (WifiAppLauncher.onInitTasks); the step runs it
        SdkManager.runPendingInit()
        // Runs whatever the start queued on the paused main looper. Without this, work posted
        // there would not have run before the assertions below.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SdkManager.isInitialized())
        assertEquals(true, SdkManager.getReadyLiveData().value)
        assertEquals(app.packageName, SdkManager.getPackageName())

        // a later start with other values is ignored
        val before = SdkManager.currentDeviceInfo()
        SdkManager.initNow(app, DefaultDeviceInfo(), "other")
        // Identity (===), not equality: this proves the stored object itself was not replaced by
        // the later call.
        assertTrue(before === SdkManager.currentDeviceInfo())
    }
}
