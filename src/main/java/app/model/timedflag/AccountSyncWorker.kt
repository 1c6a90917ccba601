/*
 * A throttled worker that acts only while the app lifecycle hub holds no session value. When a
 * session is missing, it logs the gap, and if the session state's pending flag is true, it
 * schedules PollingWorker one second later. Its delay between runs is a fixed five minutes.
 */
package app.model.timedflag

import app.ads.loader.Settings2
import app.autosize.adapt.SessionState
import app.binding.callback.Resource
import app.job.worker.BaseThrottle
import app.job.worker.TaskWorker
import app.log.MessageLogger
import app.signature.LogCategory
import app.text.decoder.StringDecoder
import com.strings.decode.Text
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class AccountSyncWorker : BaseThrottle() {

    companion object {
        private var intervalMillis = TimeUnit.MINUTES.toMillis(5)

        val prefKey: String = StringDecoder.decode(byteArrayOf(), 58)
    }

    /**
     * A null value counts as missing; any non-null resource counts as present, whether it
     * succeeded or not.
     */
    private fun isSessionMissing(): Boolean {
        val sessionResource = Settings2.AppLifecycleHub
            .getInstance().sessionLiveData.value
        return sessionResource == null
    }

    override val tag: String get() = Text.decode(byteArrayOf(), 5)

    override suspend fun isReady(): Boolean {
        if (isSessionMissing()) {
            MessageLogger.log(
                LogCategory.SYNC,
                Text.decode(byteArrayOf(), 220),
                Text.decode(byteArrayOf(), 67)
            )
            val isPending = SessionState.instance.pendingState.value
            // The LiveData value is nullable, so null and false both skip scheduling.
            if (isPending == true) {
                withContext(Dispatchers.Main) {
                    TaskWorker.schedule(PollingWorker::class.java, TimeUnit.SECONDS.toMillis(1))
                }
            }
        }
        // Returns true whether or not a session was found or a poll was scheduled.
        return true
    }

    /**
     * The argument is ignored, so every call yields 300000 ms.
     */
    override fun getDelay(i: Int): Long = intervalMillis

    override fun canRun(): Boolean {
        return isSessionMissing()
    }
}
