/*
 * Runs a real download speed test against a local MockWebServer. Every request gets a 64 KiB body
 * throttled to 16 KiB per 100 ms, so one response takes about 4 × 100 = 400 ms, leaving time to
 * sample a speed. Both the Retrofit base URL and the view model's download URL point at the server
 * before toggle starts the test. The wait loop alternates advancing the paused main looper with
 * real sleeps, so both main-thread updates and background network work move forward.
 */
package app.speed.viewmodel

import androidx.activity.ComponentActivity
import app.download.listener.ApiResult
import app.download.listener.RetrofitServiceFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SpeedViewModelTest {

    private val server = MockWebServer()

    /**
     * Shutting the server down after each test frees its port and threads.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun speedTestSamplesDownloadSpeedFromLocalServerUntilCountdownEnds() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse()
                .setBody(Buffer().write(ByteArray(64 * 1024)))
                .throttleBody(16 * 1024, 100, TimeUnit.MILLISECONDS)
        }
        server.start()
        // Both URLs are set before toggle is called, so every request of the run goes to the local
        // server.
        RetrofitServiceFactory.baseUrl = server.url("/").toString()
        SpeedViewModel.serverUrl = server.url("/speed.bin").toString()
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A countdown of 2 keeps the run short; the last countdown value published is 1, as
        // asserted below.
        val model = SpeedViewModel().apply { countdown = 2 }

        var finished: Boolean? = null
        model.toggle(owner) { finished = it }
        // Fifteen seconds is only an upper bound: the loop exits as soon as the callback sets
        // finished.
        val deadline = System.currentTimeMillis() + 15_000
        while (finished == null && System.currentTimeMillis() < deadline) {
            // Advancing the looper clock by 100 ms fires timed countdown steps. The short real
            // sleep gives the network threads time to progress.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        // A null here means the deadline passed before the callback ran.
        assertEquals(true, finished)
        assertTrue(model.maxSpeed > 0)
        assertEquals(ApiResult.SUCCESS_CODE, model.speedLiveData.value!!.code)
        assertEquals(1, model.countdownLiveData.value)
        assertTrue(server.requestCount >= 1)
    }
}
