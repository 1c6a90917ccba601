/*
 * Runs ApkDownloader against a local MockWebServer inside a Robolectric activity and records its
 * listener calls in Recorder. One test serves several bodies and checks three things: progress
 * reaches 64 KiB over at least two requests, release() closes the listener, and no failure is
 * reported. The other test answers 500 and expects onFailed. RetrofitServiceFactory.baseUrl is
 * pointed at the server before each download.
 */
package app.download.listener

import androidx.activity.ComponentActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
class ApkDownloaderTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Polls for up to ten seconds, draining the main looper in 50 ms slices so callbacks posted
     * there can run. On timeout it returns without failing and leaves the assertions to report it.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private class Recorder : DownloadListener2 {
        var bytes = 0L
        var closed = false
        var failure: Throwable? = null
        override fun onClose() { closed = true }
        override fun onSuccess(success: Boolean) {}
        override fun onFailed(th: Throwable) { failure = th }
        /**
         * Keeps bytesTotal rather than adding up bytesRead, so bytes always holds the latest total
         * the downloader reported.
         */
        override fun update(bytesRead: Long, bytesTotal: Long, speed: Long) { bytes = bytesTotal }
    }

    @Test
    fun downloadReportsBytesFromLocalServerAndRepeatsUntilReleased() {
        // Five queued bodies of 32 * 1024 = 32768 bytes allow repeated requests. Two of them reach
        // the 65536 bytes awaited below.
        repeat(5) { server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(32 * 1024)))) }
        server.start()
        RetrofitServiceFactory.baseUrl = server.url("/").toString()
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val recorder = Recorder()

        val downloader = ApkDownloader(owner)
        downloader.download(server.url("/file.bin").toString(), recorder)
        idleUntil { server.requestCount >= 2 && recorder.bytes >= 64 * 1024 }
        downloader.release()

        assertTrue(recorder.bytes >= 64 * 1024)
        assertTrue(recorder.closed)
        assertEquals(null, recorder.failure)
    }

    @Test
    fun serverErrorIsReportedAsFailure() {
        server.enqueue(MockResponse().setResponseCode(500))
        server.start()
        RetrofitServiceFactory.baseUrl = server.url("/").toString()
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val recorder = Recorder()

        ApkDownloader(owner).download(server.url("/file.bin").toString(), recorder)
        idleUntil { recorder.failure != null }

        assertTrue(recorder.failure != null)
    }
}
