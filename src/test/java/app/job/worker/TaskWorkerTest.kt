/*
 * Runs BaseThrottle scheduling on a real WorkManager with a CountingTask whose companion counts
 * isReady calls and controls canRun. setUp clears WorkManager's static instances by reflection and
 * initialises it with one background executor. states() polls the unique work named by the task
 * class until an item has SUCCEEDED. Both tests expect one succeeded run plus an enqueued next
 * run; isReady is called once when the run is allowed and never when it is declined.
 */
package app.job.worker

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.lib.android.util.device.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.After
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
class TaskWorkerTest {

    class CountingTask : BaseThrottle() {
        override val tag: String = "counting"
        override fun canRun(): Boolean = allowed
        override suspend fun isReady(): Boolean {
            runs++
            return true
        }
        /**
         * A 60-second delay keeps the queued next run ENQUEUED for the whole five-second poll.
         */
        override fun getDelay(i: Int): Long = 60_000L

        companion object {
            /**
             * Companion fields outlive each task instance WorkManager creates. runs is therefore
             * reset in setUp, and allowed is reset in a finally block.
             */
            var runs = 0
            var allowed = true
        }
    }

    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        CountingTask.runs = 0
        AppContextHolder.init(context)
        // WorkManager is a process-wide singleton: a test on the app's own start may have set it up already
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            // Nulling both static fields lets WorkManager.initialize run again instead of throwing
            // because an instance already exists.
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // One executor serves as both the worker executor and the task executor, so work runs in
        // order off the main thread.
        val background = Executors.newSingleThreadExecutor()
        WorkManager.initialize(context, Configuration.Builder().setExecutor(background).setTaskExecutor(background).build())
    }

    @After
    fun tearDown() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    private fun states(): List<WorkInfo.State> {
        val deadline = System.currentTimeMillis() + 5_000
        var infos: List<WorkInfo>
        do {
            shadowOf(Looper.getMainLooper()).idle()
            infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(CountingTask::class.java.name).get()
            Thread.sleep(20)
        } while (infos.none { it.state == WorkInfo.State.SUCCEEDED } && System.currentTimeMillis() < deadline)
        // States are sorted by enum order, ENQUEUED before SUCCEEDED, so the comparison does not
        // depend on the order WorkManager lists them.
        return infos.map { it.state }.sorted()
    }

    // A task scheduled at start runs through WorkManager, and its next run is queued after its delay.
    @Test
    fun scheduledTaskRunsThenQueuesItsNextRun() {
        BaseThrottle.schedulePeriodic(CountingTask::class.java, 0)
        assertEquals(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.SUCCEEDED), states())
        assertEquals(1, CountingTask.runs)
    }

    // A run the task declines (canRun false) does no step but still keeps the chain going.
    @Test
    fun declinedRunSkipsTheStepButKeepsTheChain() {
        CountingTask.allowed = false
        try {
            BaseThrottle.scheduleWithConstraints(CountingTask::class.java, 0) {}
            assertEquals(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.SUCCEEDED), states())
            assertEquals(0, CountingTask.runs)
        } finally {
            CountingTask.allowed = true
        }
    }
}
