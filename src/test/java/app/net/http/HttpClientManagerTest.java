/*
 * Calls HttpClientManager's asynchronous GET against a local MockWebServer and turns the callback
 * back into a return value. A latch and an AtomicReference carry the response from the callback
 * thread to the test thread, which waits up to 10 s. One test checks the code and body of a normal
 * answer and that the path reached the server. The other shuts the server down first, so the
 * connection fails and the callback must carry ERROR_CODE.
 */
package app.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientManagerTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private HttpResponse getAsync(String path) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<HttpResponse> result = new AtomicReference<>();
        HttpClientManager.getInstance().getAsync(server.url(path).toString(), null, response -> {
            result.set(response);
            done.countDown();
        }, "test");
        // await returns false after 10 s without a callback, and assertTrue then fails the test
        // instead of letting it hang.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void asyncGetHandsBackCodeAndBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"city\":\"x\"}"));

        HttpResponse response = getAsync("/ip");

        assertEquals(200, response.getCode());
        // The body is a byte array; decoding it as UTF-8 must give back the exact JSON text that
        // was queued.
        assertEquals("{\"city\":\"x\"}", new String(response.body, StandardCharsets.UTF_8));
        assertEquals("/ip", server.takeRequest().getPath());
    }

    @Test
    public void failedConnectionGivesTheErrorCode() throws Exception {
        // The URL is built while the server is up, so it names a real port; after shutdown nothing
        // listens there and the connection is refused.
        String url = server.url("/ip").toString();
        server.shutdown();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<HttpResponse> result = new AtomicReference<>();
        HttpClientManager.getInstance().getAsync(url, null, response -> {
            result.set(response);
            done.countDown();
        }, "test");
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(HttpClientManager.ERROR_CODE, result.get().getCode());
    }
}
