package app.sdk.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.util.AppContextHolder;
import analytics.report.net.config.AdSdkManager;

/** An event the analytics module is handed is dispatched in the background and reaches the ad side's key events. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceImplTest {

    @Test
    public void eventIsDispatchedToTheKeyEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        AnalyticsServiceImpl module = new AnalyticsServiceImpl();
        module.init(app);
        Thread.sleep(300);

        HashMap<String, String> params = new HashMap<>();
        params.put("from", "home");
        module.event(app, "speed_test_done", params);

        Map.Entry<String, HashMap<String, String>> sent = null;
        for (int i = 0; i < 50 && sent == null; i++) {
            Thread.sleep(100);
            List<Map.Entry<String, HashMap<String, String>>> events = AdSdkManager.getInstance().getKeyEvents();
            for (Map.Entry<String, HashMap<String, String>> e : events) {
                if ("speed_test_done".equals(e.getKey())) {
                    sent = e;
                }
            }
        }
        assertTrue("event not dispatched", sent != null);
        assertEquals("home", sent.getValue().get("from"));
    }
}
