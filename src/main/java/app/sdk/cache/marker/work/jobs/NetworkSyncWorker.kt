package app.sdk.cache.marker.work.jobs

import app.job.worker.BaseThrottle
import app.net.api.coroutine.SessionRepository
import java.util.concurrent.TimeUnit

/**
 * Scheduled at start with a connected-network constraint: fetches the server configuration the
 * start could not get (SessionRepository.sync fetches only what is not held yet).
 */
class NetworkSyncWorker : BaseThrottle() {

    private fun configHeld(): Boolean =
        SessionRepository.getInstance().getConfigResource()?.isSuccess == true

    override fun getTag(): String = "NetworkSyncWorker"

    override fun canRun(): Boolean = !configHeld()

    override suspend fun isReady(): Boolean {
        SessionRepository.getInstance().sync(false)
        return configHeld()
    }

    override fun getDelay(i: Int): Long =
        if (configHeld()) TimeUnit.HOURS.toMillis(1) else TimeUnit.SECONDS.toMillis(30)
}
