/*
 * Runs DelayedSyncWorker through a real WorkManager under Robolectric. setUp reports a validated
 * Wi-Fi network with internet to the shadow ConnectivityManager. It then clears any WorkManager
 * delegate and initializes a new WorkManager whose executor and task executor share one background
 * thread. The test enqueues once, then polls the work infos under the worker's class-name tag
 * until a second request exists and one has finished, or ten seconds pass. tearDown clears the
 * delegate again.
 */
package app.sync.worker

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.common.util.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelayedSyncWorkerTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.init(context)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Wi-Fi with the internet and validated capabilities makes the active network look fully
        // connected to any check made on it.
        val caps = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
        // One thread serves as both executors, so work runs in order and off the main thread; the
        // polling loop waits on it.
        val background = Executors.newSingleThreadExecutor()
        androidx.work.impl.WorkManagerImpl.setDelegate(null) // a WorkManager another test left behind
        WorkManager.initialize(context, Configuration.Builder().setExecutor(background).setTaskExecutor(background).build())
    }

    @After
    fun tearDown() {
        // Cleared so a later test's WorkManager lookup does not reach this instance and its
        // executor.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    // The delayed sync runs through WorkManager; with no time server answering (no offset yet)
    // it queues itself again (five minutes later) in place of the run.
    @Test
    fun syncWithoutOffsetQueuesItselfAgain() {
        // Enqueues the first request; the loop below waits for its run and for the request it
        // adds.
        DelayedSyncWorker.enqueueDelayed(0)

        val deadline = System.currentTimeMillis() + 10_000
        var infos: List<WorkInfo>
        // Each pass drains the main looper so WorkManager's main-thread callbacks run, then blocks
        // on get() for the current infos. The loop stops at two infos with one finished, or at the
        // deadline.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            infos = WorkManager.getInstance(context).getWorkInfosByTag(DelayedSyncWorker::class.java.name).get()
            Thread.sleep(20)
        } while ((infos.size < 2 || infos.none { it.state.isFinished }) && System.currentTimeMillis() < deadline)

        assertEquals(2, infos.size)
        // The re-queued request waits out its delay, so it is still ENQUEUED while the first is
        // finished: 2 infos, 1 enqueued.
        assertEquals(1, infos.count { it.state == WorkInfo.State.ENQUEUED })
        assertTrue(infos.any { it.state.isFinished })
    }
}
