package app.reset.worker

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.di.AppDelegate
import app.base.ui.AppContext
import app.net.api.coroutine.SessionRepository
import com.google.gson.Gson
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
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkSchedulerTest {

    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContext.setDelegate(object : AppDelegate {
            override val application: Application get() = RuntimeEnvironment.getApplication()
            override val isInitialized: Boolean = true
            override fun getGson(): Gson = Gson()
        })
        // WorkManager is a process-wide singleton: a test on the app's own start may have set it up already
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        val background = Executors.newSingleThreadExecutor()
        WorkManager.initialize(context, Configuration.Builder().setExecutor(background).setTaskExecutor(background).build())
        // WorkManager's instance outlives a test: start each one without the work an earlier one left
        WorkManager.getInstance(context).cancelAllWork().result.get()
        WorkManager.getInstance(context).pruneWork().result.get()
    }

    @After
    fun tearDown() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    private fun infos(name: String, until: (List<WorkInfo>) -> Boolean): List<WorkInfo> {
        val deadline = System.currentTimeMillis() + 5_000
        var infos: List<WorkInfo>
        do {
            shadowOf(Looper.getMainLooper()).idle()
            infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()
            Thread.sleep(20)
        } while (!until(infos) && System.currentTimeMillis() < deadline)
        return infos
    }

    // The scheduler enqueues its session worker; it runs through WorkManager
    // and syncs the server session (no server is set, so the fetches answer as errors and the sync ends).
    @Test
    fun sessionWorkerRunsAndSyncsTheSession() {
        WorkScheduler.scheduleIfNotQueued(0)
        val states = infos(SyncWorker.uniqueWorkName()) { list -> list.any { it.state == WorkInfo.State.SUCCEEDED } }.map { it.state }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, SessionRepository.getInstance().getSessionLiveData().value)
    }

    // While a session worker is still pending, asking again enqueues none (PendingWorkCheck).
    @Test
    fun pendingSessionWorkerIsNotQueuedTwice() {
        WorkScheduler.scheduleIfNotQueued(3600)
        val first = infos(SyncWorker.uniqueWorkName()) { it.isNotEmpty() }.single()
        WorkScheduler.scheduleIfNotQueued(0)
        Thread.sleep(300)
        val after = infos(SyncWorker.uniqueWorkName()) { it.isNotEmpty() }
        assertEquals(listOf(first.id), after.map { it.id })
        assertEquals(WorkInfo.State.ENQUEUED, after.single().state)
    }

    // The network refresh is unique work: a new request replaces the pending one.
    @Test
    fun networkRefreshReplacesThePendingOne() {
        WorkScheduler.scheduleUniqueWork(3600)
        val first = infos(SyncWorker2.uniqueWorkName()) { it.isNotEmpty() }.single()
        WorkScheduler.scheduleUniqueWork(3600)
        val after = infos(SyncWorker2.uniqueWorkName()) { list -> list.any { it.id != first.id } }
        val current = after.single { it.state == WorkInfo.State.ENQUEUED }
        assertTrue(current.id != first.id)
    }
}
