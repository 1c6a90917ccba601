/*
 * Sends GET requests through an OkHttpClient whose only application interceptor is
 * ResponseDecryptInterceptor, against a local MockWebServer. The server answers queued responses
 * in order. get returns the body text together with the content type, so a test can see that both
 * come out as the server sent them. The HTML response sets no Content-Type, so only its body is
 * compared.
 */
package app.net.decryption

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResponseDecryptInterceptorTest {
    private val server = MockWebServer()
    private val client = OkHttpClient.Builder().addInterceptor(ResponseDecryptInterceptor()).build()

    @After
    fun tearDown() = server.shutdown()

    private fun get(): Pair<String, String?> {
        val response = client.newCall(Request.Builder().url(server.url("/cfg")).build()).execute()
        // body!! holds for a response returned by execute; string() reads the body and closes it.
        return response.body!!.run { string() to contentType()?.toString() }
    }

    // A JSON answer without the encrypted field, and an answer that is no JSON, are handed on as they came.
    @Test
    fun plainAndUnreadableAnswersPassUnchanged() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody("{\"code\":0}"))
        server.enqueue(MockResponse().setBody("<html>"))

        assertEquals("{\"code\":0}" to "application/json; charset=utf-8", get())
        assertEquals("<html>", get().first)
    }
}
