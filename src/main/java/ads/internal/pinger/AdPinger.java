package ads.internal.pinger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends one GET to a ping address and drops the answer. */
public final class AdPinger {
    private AdPinger() {
    }

    public static void ping(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.getResponseCode();
        } catch (IOException | RuntimeException ignored) {
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
