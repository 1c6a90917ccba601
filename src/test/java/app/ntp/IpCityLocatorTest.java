/*
 * Points IpCityLocator's static serviceUrl at a MockWebServer and checks that fetchCity looks the
 * city up once and keeps it. fetchCity returns before the answer is stored, so the test polls
 * getCity before making the second call.
 */
package app.ntp;

import static org.junit.Assert.assertEquals;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IpCityLocatorTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // The lookup stores what the server answers and asks no more once something is stored.
    // (The JSON field names and store keys are hidden strings, so all are "" here.)
    @Test
    public void storesTheAnswerAndAsksOnlyOnce() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"\":\"Hangzhou\"}"));
        server.start();
        IpCityLocator.serviceUrl = server.url("/city").toString();
        PrefsStore.putString("", "");
        IpCityLocator locator = IpCityLocator.getInstance();

        locator.fetchCity();
        // Up to 100 rounds of 50 ms, about 5 s, until getCity is no longer empty.
        for (int i = 0; i < 100 && locator.getCity().isEmpty(); i++) {
            Thread.sleep(50);
        }
        locator.fetchCity();

        assertEquals("Hangzhou", locator.getCity());
        // One request in all: the second fetchCity found a city stored and did not ask again.
        assertEquals(1, server.getRequestCount());
    }
}
