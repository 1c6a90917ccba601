/*
 * Runs AccountSyncWorker and PollingWorker on a real WorkManager, rebuilt for every test with one
 * background thread for all of its work. WorkScheduler.schedule enqueues the scheduled worker. The
 * test then reads the states of the unique work named after each worker class, idling the main
 * looper between reads. The session state the workers react to lives in two singletons,
 * SessionState.pendingState and the AppLifecycleHub session LiveData, which tearDown puts back.
 */
package app.model.timedflag

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.ads.loader.Settings2
import app.autosize.adapt.SessionState
import app.base.lib.android.util.device.AppContextHolder
import app.binding.callback.Resource
import app.framework.core.work.scheduler.WorkScheduler
import app.session.core.state.work.worker.ScheduledWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSyncWorkerTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.init(context)
        // WorkManager is a process-wide singleton: a test on the app's own start may have set it up already
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        val background = Executors.newSingleThreadExecutor()
        // One single-thread executor serves as both the work executor and the task executor. So
        // worker runs and WorkManager's own bookkeeping happen in order on one thread, apart from
        // the test thread.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(background).setTaskExecutor(background).build())
    }

    @After
    fun tearDown() {
        SessionState.instance.pendingState.value = false
        Settings2.AppLifecycleHub.getInstance().sessionLiveData.value = null
        // Clearing the delegate drops the instance initialized in setUp, so no later test reuses
        // it.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    private fun statesOf(name: String, until: WorkInfo.State): List<WorkInfo.State> {
        // Polls for up to 5 s, idling the main looper each round so WorkManager's main-thread
        // posts run. It stops once any work under the name has the wanted state.
        val deadline = System.currentTimeMillis() + 5_000
        var infos: List<WorkInfo>
        do {
            shadowOf(Looper.getMainLooper()).idle()
            infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()
            Thread.sleep(20)
        } while (infos.none { it.state == until } && System.currentTimeMillis() < deadline)
        // The states are sorted in enum order, so the assertion does not depend on the order
        // WorkManager lists them in. At the deadline the last read is returned as it stands, and
        // the assertion then shows what was found.
        return infos.map { it.state }.sorted()
    }

    // The account check SdkManager schedules at start runs through WorkManager; with no
    // session yet and one pending, it starts the polling task, and queues its own next run.
    @Test
    fun checkWithoutSessionStartsPolling() {
        SessionState.instance.pendingState.value = true
        WorkScheduler.schedule(ScheduledWorker::class.java, 0)
        // There are two entries under the account check's name: the finished run, SUCCEEDED, and
        // the next run it queued, ENQUEUED. They sort as ENQUEUED then SUCCEEDED.
        assertEquals(
            listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.SUCCEEDED),
            statesOf(AccountSyncWorker::class.java.name, WorkInfo.State.SUCCEEDED)
        )
        assertEquals(listOf(WorkInfo.State.ENQUEUED), statesOf(PollingWorker::class.java.name, WorkInfo.State.ENQUEUED))
    }

    // Polling waits five minutes while there is no good session, an hour once there is one;
    // the account check runs only while the session is missing.
    @Test
    fun pollingSlowsDownOnceTheSessionIsThere() {
        val hub = Settings2.AppLifecycleHub.getInstance()
        // 300_000 ms is five minutes and 3_600_000 ms an hour. A failed session keeps the
        // five-minute delay, just as no session at all does.
        assertEquals(300_000L, PollingWorker().getDelay(1))
        assertEquals(true, AccountSyncWorker().canRun())
        hub.sessionLiveData.value = Resource.failure<Any>()
        assertEquals(300_000L, PollingWorker().getDelay(1))
        hub.sessionLiveData.value = Resource.success(Any())
        assertEquals(3_600_000L, PollingWorker().getDelay(2))
        assertEquals(false, AccountSyncWorker().canRun())
    }
}
