/*
 * Loads the tracker named in an asset XML by reflection. It then shows that the tracker's init
 * alone does not end attribution, and that starting the StatsManager hub does, exactly once. An
 * event sent through the hub afterwards must appear as the newest log entry under the SolarEngine
 * tag.
 */
package com.talmetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.w3c.dom.Element;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import app.event.StatsManager;
import app.sdk.analytics.AnalyticsBase;
import app.storage.MmkvStore;

/**
 * SolarEngine attribution: the listener named in the shipped asset XML, loaded by class name as the
 * analytics dispatcher does, starts SolarEngine once the SDK hub has started; with no attribution
 * (the stand-in has none) the attribution callback hears the end, and the hub's events are tracked.
 */
@RunWith(RobolectricTestRunner.class)
public class SolarEngineTrackerTest {

    @Test
    public void startsAttributionWhenTheSdkHubStartsThenTracksItsEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MmkvStore.init(app);
        String className;
        try (InputStream in = app.getAssets().open("analytics_solar.xml")) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            className = root.getElementsByTagName("class").item(0).getTextContent().trim();
        }
        AnalyticsBase tracker = (AnalyticsBase) Class.forName(className).newInstance();
        // This is an array slot because the lambda below may only capture an effectively final
        // local, yet it must still count calls.
        int[] finished = {0};
        // The listener is registered before init, so a result reported during init would also show
        // up in the count.
        SolarEngineTracker.setSolarAttributionResultListener(() -> finished[0]++);

        assertTrue(tracker.init(app));
        assertEquals(0, finished[0]);
        StatsManager.shared().init();
        assertEquals(1, finished[0]);

        // The hub's event key is a hidden string (""), as is the tracker's event type.
        HashMap<String, String> params = new HashMap<>();
        params.put("", "wifi_open");
        // The map's value, wifi_open, is what the tracker must log as the tracked name.
        StatsManager.shared().event("stats", params);
        assertEquals("track wifi_open",
                ShadowLog.getLogsForTag("SolarEngine").get(ShadowLog.getLogsForTag("SolarEngine").size() - 1).msg);
    }
}
