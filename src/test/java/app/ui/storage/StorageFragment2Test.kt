package app.ui.storage

import android.text.format.Formatter
import androidx.appcompat.app.AppCompatActivity
import app.core.feature.storage.clean.viewmodel.DownloadState
import app.download.listener.RetrofitServiceFactory
import app.speed.viewmodel.SpeedViewModel
import com.dkj.wfmrmfl.R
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
class StorageFragment2Test {

    private val server = MockWebServer()
    private val savedBaseUrl = RetrofitServiceFactory.baseUrl
    private val savedSpeedUrl = SpeedViewModel.serverUrl

    @After
    fun tearDown() {
        RetrofitServiceFactory.baseUrl = savedBaseUrl
        SpeedViewModel.serverUrl = savedSpeedUrl
        server.shutdown()
    }

    // The speed-test page samples a (local) server at once, counts ten seconds down and shows the
    // speed; when the count ends the result dialog shows the peak; closing it leaves the page idle.
    @Test
    fun speedTestRunsToResultDialog() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse()
                .setBody(Buffer().write(ByteArray(64 * 1024)))
                .throttleBody(16 * 1024, 100, TimeUnit.MILLISECONDS)
        }
        server.start()
        RetrofitServiceFactory.baseUrl = server.url("/").toString()
        SpeedViewModel.serverUrl = server.url("/speed.bin").toString()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val page = StorageFragment2()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals("10", page.binding.overlayView.text.toString())

        fun dialog() = page.childFragmentManager.fragments.filterIsInstance<StorageInfoFragment>().firstOrNull()
        val deadline = System.currentTimeMillis() + 20_000
        while (dialog() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val result = dialog()!!
        val peak = page.storageViewModel.maxSpeed
        assertTrue(peak > 0)
        assertTrue(page.binding.titleText.text.isNotEmpty())
        assertEquals(Formatter.formatFileSize(activity, peak), result.binding.peakText.text.toString())
        assertEquals(DownloadState.ACTIVE, page.viewModel.stateLiveData.value)

        result.binding.actionText.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(DownloadState.IDLE, page.viewModel.stateLiveData.value)
    }

    // After the page's view is made again (detach, attach), an active state opens one result dialog, not one per view.
    @Test
    fun recreatedViewOpensOneResultDialog() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light)
        val manager = controller.setup().get().supportFragmentManager
        val page = StorageFragment2()
        manager.beginTransaction().add(android.R.id.content, page).commitNow()
        manager.beginTransaction().detach(page).commitNow()
        manager.beginTransaction().attach(page).commitNow()

        page.viewModel.stateLiveData.value = DownloadState.ACTIVE
        ShadowLooper.idleMainLooper()
        assertEquals(1, page.childFragmentManager.fragments.filterIsInstance<StorageInfoFragment>().size)
    }
}
