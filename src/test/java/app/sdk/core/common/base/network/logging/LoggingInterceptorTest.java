package app.sdk.core.common.base.network.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LoggingInterceptorTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> lines = new ArrayList<>();
    private final LogSink sink = (level, tag, msg) -> lines.add(tag + "|" + msg);

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private OkHttpClient client(BodyFormat format) {
        LoggingInterceptor interceptor = new LoggingInterceptor.Builder()
                .setLogBody(true)
                .setBodyFormat(format)
                .setSink(sink)
                .setPrimaryTag("req")
                .setSecondaryTag("resp")
                .addHeader("X-Client", "test")
                .build();
        return new OkHttpClient.Builder().addInterceptor(interceptor).build();
    }

    @Test
    public void addsItsHeadersAndLogsRequestAndFormattedJsonResponse() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"a\":1}"));
        Request request = new Request.Builder().url(server.url("/cfg"))
                .header("X-Call", "1")
                .post(RequestBody.create("{\"q\":2}", MediaType.get("application/json")))
                .build();

        try (Response response = client(BodyFormat.DEBUG).newCall(request).execute()) {
            assertEquals("{\n   \"a\": 1\n}", response.body().string());
        }
        RecordedRequest recorded = server.takeRequest();
        assertEquals("test", recorded.getHeader("X-Client"));
        assertEquals("1", recorded.getHeader("X-Call"));
        assertEquals("{\"q\":2}", recorded.getBody().readUtf8());
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).startsWith("req|POST " + server.url("/cfg")));
        assertTrue(lines.get(0).contains("\"q\": 2"));
        assertTrue(lines.get(1).startsWith("resp|"));
    }

    @Test
    public void noneFormatPassesTheCallThroughUnlogged() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"a\":1}"));
        Request request = new Request.Builder().url(server.url("/cfg")).build();

        try (Response response = client(BodyFormat.NONE).newCall(request).execute()) {
            assertEquals("{\"a\":1}", response.body().string());
        }
        assertEquals("test", server.takeRequest().getHeader("X-Client"));
        assertTrue(lines.isEmpty());
    }
}
