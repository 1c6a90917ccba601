/*
 * Builds an analytics listener by reflection from the class name in an asset XML and checks that
 * it rewrites the source code of each pay it forwards. After the listener's two start calls, three
 * pays go in. What reached the agent is then read back from log entries under the UMGameAgent tag,
 * taking the last three in call order.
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
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import app.sdk.analytics.AnalyticsBase;

/**
 * Umeng: the analytics listener named in the shipped asset XML, loaded by class name as
 * the analytics dispatcher does and started as it starts it (the application's create, then init,
 * both on the served Umeng SDK), hands payments on to the Umeng game agent with the app's source
 * codes mapped to Umeng's.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsProxyTest {

    /**
     * Messages come back in the order they were logged, so the three pays end up last, behind
     * anything that init logged earlier.
     */
    private static List<String> umengGameCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMGameAgent")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void listenerFromAssetMapsPaySources() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String className;
        try (InputStream in = app.getAssets().open("analytics_umeng.xml")) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            // Only the first class element counts. The trim strips the line breaks around its
            // text, which Class.forName would reject, and a file with no such element fails the
            // test with a NullPointerException.
            className = root.getElementsByTagName("class").item(0).getTextContent().trim();
        }
        AnalyticsBase listener = (AnalyticsBase) Class.forName(className).newInstance();
        listener.applicationOnCreate(app);
        assertTrue(listener.init(app));

        listener.pay(1.0, 2.0, 5);     // 1..29 -> +20
        listener.pay(1.0, 2.0, 120);   // 100..149 -> -50
        listener.pay(1.0, 2.0, 60);    // anything else -> 1
        List<String> calls = umengGameCalls();
        assertEquals("pay 1.0 2.0 25", calls.get(calls.size() - 3));
        assertEquals("pay 1.0 2.0 70", calls.get(calls.size() - 2));
        assertEquals("pay 1.0 2.0 1", calls.get(calls.size() - 1));
    }
}
