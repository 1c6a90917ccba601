/*
 * A throttled worker that, when run, reports a start and an error through the AdLoader singleton,
 * logs a warning, and stores the current time as its last run in memory and in shared preferences.
 * Its next delay follows the session: one hour when the lifecycle hub holds a successful session,
 * and five minutes otherwise.
 */
package app.model.timedflag

import app.ads.loader.AdLoader
import app.ads.loader.Settings2
import app.databinding.LogBackend
import app.job.worker.BaseThrottle
import app.prefs2.SharedPrefs
import app.text.decoder.StringDecoder
import com.strings.decode.Text

class PollingWorker : BaseThrottle() {

    companion object {
        private const val shortIntervalMillis = 300000L
        private const val fullIntervalMillis = 3600000L

        val lookupKey: String = Text.decode(byteArrayOf(), 141)
        val lookupTag: String = StringDecoder.decode(byteArrayOf(), 147)
    }

    private var lastRunMillis = 0L

    /**
     * Returns 0 when nothing is stored under the key.
     */
    private fun loadLastRun(): Long {
        return SharedPrefs.getLong(StringDecoder.decode(byteArrayOf(), 9), 0L)
    }

    private fun saveLastRun(millis: Long) {
        lastRunMillis = millis
        SharedPrefs.putLong(Text.decode(byteArrayOf(), 165), millis)
    }

    override val tag: String
        get() = StringDecoder.decode(byteArrayOf(), 235)

    override suspend fun isReady(): Boolean {
        val loaderHelper = AdLoader.getInstance()
        loaderHelper.reportStart()
        loaderHelper.reportError()
        LogBackend.logWarning(Text.decode(byteArrayOf(), 9), StringDecoder.decode(byteArrayOf(), 72))
        saveLastRun(System.currentTimeMillis())
        return true
    }

    override fun getDelay(i: Int): Long {
        val sessionResource = Settings2.AppLifecycleHub
            .getInstance().sessionLiveData.value
        // A null session and an unsuccessful one both give the short interval. For example, before
        // any session exists this returns 300000 ms.
        return if (sessionResource != null && sessionResource.isSuccess) {
            fullIntervalMillis
        } else {
            shortIntervalMillis
        }
    }
}
