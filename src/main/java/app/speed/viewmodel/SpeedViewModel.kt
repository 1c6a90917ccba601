/*
 * Measures download speed from the address in serverUrl and publishes the results through
 * LiveData. toggle flips running; starting launches a coroutine that starts a countdown job and
 * then suspends in measureSpeed until the download listener reports onClose, after which the
 * callback gets true on the main dispatcher. The countdown posts the remaining seconds and
 * releases the connection when it reaches zero, while stopping releases it at once. Each speed
 * sample updates speedLiveData and maxSpeed, and toProgress turns a speed into a fraction of
 * scale.
 */
package app.speed.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.strings.codec.TextDecoder

import app.download.listener.ApiResult
import app.download.listener.ApkDownloader
import app.download.listener.DownloadListener2
import app.fragment.support.DebugGatedLog
import app.security.strings.codec.impl.StringDecoder
import app.sync.viewmodel.ScopedViewModel

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeedViewModel : ScopedViewModel() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 17)

        /** Address the speed test downloads from (a setting). */
        @JvmStatic
        var serverUrl: String = StringDecoder.decode(byteArrayOf(), 9)
    }

    /**
     * Changed in this class only by maxOf in update, so it only grows there.
     */
    var maxSpeed: Long = 0

    private var job: Job? = null

    var totalBytes: Long = 0

    private var connection: ApkDownloader? = null

    var running = false

    val speedLiveData = MutableLiveData<ApiResult<Long>>()

    val countdownLiveData = MutableLiveData<Int>()

    /**
     * Read when the countdown job launches, so a change applies to the next run.
     */
    var countdown = 10

    private val intervalMillis = 1000

    /**
     * Equals 100,000,000 bytes per second, the speed that toProgress maps to full progress.
     */
    val scale = 100 * 1000f * 1000

    private suspend fun startCountdown() {
        DebugGatedLog.logErrorWithTag(StringDecoder.decode(byteArrayOf(), 248), TextDecoder.decode(byteArrayOf(), 222))
        // Cancelling any earlier job keeps a single countdown posting values.
        job?.cancel()
        // Posts the remaining seconds once per second, then drops the connection
        job = viewModelScope.launch {
            // With countdown 10 this posts 10 down to 1 over about ten seconds and never posts 0.
            var i = countdown
            while (i > 0) {
                countdownLiveData.postValue(i)
                delay(1000L)
                i--
            }
            DebugGatedLog.logErrorWithTag(TextDecoder.decode(byteArrayOf(), 116), StringDecoder.decode(byteArrayOf(), 71))
            connection?.release()
        }
    }

    /**
     * The continuation resumes only in onClose, so the caller waits until that callback fires.
     * onFailed and onSuccess only release the connection.
     */
    private suspend fun measureSpeed(owner: LifecycleOwner) = suspendCoroutine<Boolean> {
        val server = getServerName()
        DebugGatedLog.logErrorWithTag(StringDecoder.decode(byteArrayOf(), 182), TextDecoder.decode(byteArrayOf(), 56) + server)
        connection?.release()
        // pre and start hold the time and byte count of the previous sample. The listener updates
        // them.
        var pre = System.currentTimeMillis()
        var start: Long = 0
        connection = ApkDownloader(owner).apply {
            download(server, object : DownloadListener2 {
                override fun onClose() {
                    running = false
                    it.resume(true)
                }

                override fun onFailed(throwable: Throwable) {
                    DebugGatedLog.logErrorWithTag(StringDecoder.decode(byteArrayOf(), 194), TextDecoder.decode(byteArrayOf(), 69) + throwable.message + " ")
                    speedLiveData.value = ApiResult.error(-1, throwable.message)
                    connection?.release()
                }

                override fun onSuccess(success: Boolean) {
                    DebugGatedLog.logErrorWithTag(TextDecoder.decode(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 157))
                    connection?.release()
                }

                override fun update(id: Long, current: Long, total: Long) {
                    val cur = System.currentTimeMillis()
                    val dif = cur - pre
                    // Sample at most every 250 ms
                    if (dif < 250) {
                        return
                    }
                    // Bytes per millisecond scaled to bytes per second
                    val real = ((current - start) / dif * 1000f).toLong()
                    pre = cur
                    start = current
                    DebugGatedLog.logErrorWithTag(StringDecoder.decode(byteArrayOf(), 24), TextDecoder.decode(byteArrayOf(), 11) + real)
                    maxSpeed = maxOf(real, maxSpeed)
                    speedLiveData.postValue(ApiResult.success(real))
                }
            })
        }
    }

    private fun getServerName(): String {
        return serverUrl
    }

    /**
     * A speed of 150,000,000 is capped at 1, and a speed of 25,000,000 gives 0.25.
     */
    fun toProgress(speed: Long): Float {
        val ret = speed / scale.toFloat()
        return if (ret > 1) {
            1f
        } else {
            ret
        }
    }

    fun toggle(owner: LifecycleOwner, callback: (Boolean) -> Unit) {
        running = !running
        job?.cancel()
        if (running) {
            // startCountdown returns as soon as it has launched its job, so the measurement runs
            // alongside the countdown.
            viewModelScope.launch {
                startCountdown()
                measureSpeed(owner)
                withContext(Dispatchers.Main) {
                    callback.invoke(true)
                }
            }.start()
        } else {
            // Stopping releases the connection and reports false right away on the caller's
            // thread. The countdown job was already cancelled above.
            connection?.release()
            callback.invoke(false)
        }
    }
}
