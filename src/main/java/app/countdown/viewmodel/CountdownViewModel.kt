/*
 * Runs a timed download session: toggle starts a ten-second countdown alongside a download, and
 * when the countdown ends it cancels the download. The download callback publishes sampled
 * transfer speeds through progress and keeps the highest one in peakSpeed, while countdown
 * publishes the remaining seconds. downloadAndAwait suspends until the presenter reports onClose,
 * which also clears running, so toggle calls onResult(true) only after the session closes.
 * Stopping through toggle cancels both the countdown and the active presenter and reports false at
 * once.
 */
package app.countdown.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.k.y.lerq

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.download.api.ApiResult
import app.download.api.DownloadCallback
import app.download.api.DownloadPresenter
import app.fragment.support.DebugGatedLog
import app.databinding.layouts.base.BaseViewModel
import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO as StringDecoder

class CountdownViewModel : BaseViewModel() {

    var running = false
    /**
     * Highest speed sample seen, in position units per second as computed in update; the code here
     * only ever raises it, through max.
     */
    var peakSpeed = 0L

    private var downloadPresenter: DownloadPresenter? = null

    // Countdown
    private var countdownJob: Job? = null
    /**
     * Carries speed samples on success, and an error with code -1 and the exception message on
     * failure.
     */
    val progress: MutableLiveData<ApiResult<Long>> = MutableLiveData<ApiResult<Long>>()
    val countdown: MutableLiveData<Int> = MutableLiveData<Int>()

    val interval = 1000          // 每个倒计时间隔时间
    /**
     * 1000 * 100f * 1000 gives 100,000,000 as a Float, which toFraction treats as full scale.
     */
    val fullScale = interval * 100f * 1000L

    /**
     * Returns right after launching, because the countdown runs in viewModelScope; any earlier
     * countdown job is cancelled first so it stops posting values.
     */
    suspend fun resetCountdown() {
        DebugGatedLog.e(StringDecoder.oOOOoOOO(byteArrayOf(), 183), lerq.oOOOoOOO(byteArrayOf(), 134))
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            var countTimer = 10
            while (countTimer > 0) {
                // Posts 10 down to 1, one second apart; 0 is never posted.
                countdown.postValue(countTimer)
                delay(interval.toLong())
                countTimer--
            }
            DebugGatedLog.e(StringDecoder.oOOOoOOO(byteArrayOf(), 30), lerq.oOOOoOOO(byteArrayOf(), 233))
            // Once the ten seconds are up, the countdown ends the download through the presenter.
            downloadPresenter?.cancel()

        }

    }


    /**
     * Maps a speed to a fraction of fullScale, e.g. 50,000,000 gives 0.5 and anything above
     * 100,000,000 is clamped to 1; values are not clamped below 0.
     */
    fun toFraction(value: Long): Float {
        val fv = value / fullScale
        return if (fv > 1f) 1f else fv
    }


    /* !--------------------------------------  Main Download Logic ------------------------------------ */
    /**
     *  开始 download
     */
    suspend fun downloadAndAwait(lifecycleOwner: LifecycleOwner): Boolean =
        suspendCoroutine { countinuation ->

            val url = tag()

            DebugGatedLog.e(lerq.oOOOoOOO(byteArrayOf(), 16),
                StringDecoder.oOOOoOOO(byteArrayOf(), 212) + url)
            // Cancels any earlier presenter before starting a new one; the new presenter is stored
            // only after start returns.
            downloadPresenter?.cancel()

            // Sample baseline for update, kept by the callback across calls.
            var lastTime = System.currentTimeMillis()
            var lastPos = 0L
            val presenter = DownloadPresenter(lifecycleOwner)

            presenter.start(
                url, object : DownloadCallback {
                    override fun onSuccess(allDone: Boolean) {
                        DebugGatedLog.e(
                            StringDecoder.oOOOoOOO(byteArrayOf(), 114),
                            lerq.oOOOoOOO(byteArrayOf(), 71)
                        )
                        downloadPresenter?.cancel()
                    }

                    override fun onFailed(e: Throwable) {
                        DebugGatedLog.e(StringDecoder.oOOOoOOO(byteArrayOf(), 249),
                            lerq.oOOOoOOO(byteArrayOf(), 55) + e.message + " ")
                        // setValue here, unlike postValue in update, must run on the main thread.
                        progress.setValue(ApiResult.error(-1, e.message))
                        downloadPresenter?.cancel()
                    }

                    // Only this callback resumes the continuation, so the caller waits for onClose
                    // rather than for onSuccess or onFailed; running is also cleared here.
                    override fun onClose() {
                        running = false
                        countinuation.resume(true)
                    }

                    override fun update(size: Long, position: Long, totalPosition: Long) {

                        // Speed limiter
                        val currentTime = System.currentTimeMillis()
                        // Drops updates that arrive less than 250 ms after the last sample, so the
                        // baseline and the published speed change at most four times a second.
                        if (currentTime - lastTime < 250) return
                        val elapsedTime = currentTime - lastTime
                        val elapsedPos = position - lastPos
                        // Position delta per elapsed millisecond, scaled to a per-second value;
                        // e.g. 5000 over 250 ms gives 20 * 1000 = 20000.
                        val speed = (elapsedPos / elapsedTime * 1000f).toLong()
                        lastTime = currentTime
                        lastPos = position
                        DebugGatedLog.e(StringDecoder.oOOOoOOO(byteArrayOf(), 225),
                            StringDecoder.oOOOoOOO(byteArrayOf(), 96) + speed)
                        peakSpeed = max(speed, peakSpeed)
                        progress.postValue(ApiResult.success(speed))
                    }

                })

            downloadPresenter = presenter
        }


    fun tag() = lerq.oOOOoOOO(byteArrayOf(), 228)

    /**
     * Flips running and cancels the countdown; when starting, it awaits the whole session and then
     * calls onResult(true) on the main dispatcher.
     */
    fun toggle(lifecycleOwner: LifecycleOwner, onResult: (Boolean) -> Unit) {
        running = !running
        countdownJob?.cancel()
        if(running) {
            viewModelScope.launch {
                resetCountdown()
                downloadAndAwait(lifecycleOwner)
                withContext(Dispatchers.Main) {
                    onResult(true)
                }
            }.start()
        } else {
            // Stopping cancels the presenter and reports false immediately, without waiting for
            // onClose.
            downloadPresenter?.cancel()
            onResult(false)
        }

    }


}
