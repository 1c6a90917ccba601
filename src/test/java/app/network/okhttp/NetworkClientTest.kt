package app.network.okhttp

import app.net.api.coroutine.SessionRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's config fetch: SessionRepository's service on NetworkClient's client, pointed at a local server. */
@RunWith(RobolectricTestRunner::class)
class NetworkClientTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        SessionRepository.getInstance().apply { api = null; serverUrl = "" }
        server.shutdown()
    }

    @Test
    fun configFetchGoesThroughTheHeaderStepAndEndsAsAnErrorAnswer() {
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        val repository = SessionRepository.getInstance()
        repository.serverUrl = server.url("/").toString()

        val answer = runBlocking { repository.fetchAppConfig() }

        // The header step names its header by a hidden string (""): OkHttp refuses an empty name,
        // so the call ends before it is sent and the repository answers with an error.
        assertFalse(answer.isSuccess)
        assertTrue(answer.message.orEmpty().contains("name is empty"))
        assertEquals(0, server.requestCount)
    }

    @Test
    fun clientsOfEachServiceAndOptionShareOneDiskCache() {
        val cache = NetworkClient.buildClient().cache
        assertNotNull(cache)
        assertSame(cache, NetworkClient.buildClient().cache)
        assertSame(cache, NetworkClient.getCachedClient(followRedirects = true, offlineOverride = true).cache)
    }
}
