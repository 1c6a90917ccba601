/*
 * Runs the same reflective load for a second ad adapter, then sends it one ad request built from
 * JSON. The test checks that the request ends failed with exactly one error reported to its
 * listener. The order matters: the ad manager's application start runs first, and the adapter is
 * initialised with a live activity. Its source parameters are loaded next, and only then is the
 * item started and passed to loadAD. The looper is idled so that any callback the adapter posted
 * has run before the results are read.
 */
package com.adapter.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.w3c.dom.Element;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import app.ads.view.AdAssets;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import ad.core.slot.BaseAdAdapter;
import ad.core.slot.ParamStore;

/**
 * Kuaishou: the adapter named in the shipped asset XML, loaded by class name as AdManager
 * does, starts the SDK for its ad source; a load request then ends failed through the caller's
 * listener, as no Kuaishou ad fills it.
 */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdapterTest {

    @Test
    public void loadRequestAnswersNoFillThroughTheListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String className;
        try (InputStream in = app.getAssets().open("ad_kuaishou.xml")) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            className = root.getElementsByTagName("class").item(0).getTextContent().trim();
        }
        AdManager.getManager().applicationOnCreate(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseAdAdapter adapter = (BaseAdAdapter) Class.forName(className).newInstance();
        assertTrue(adapter.init(activity));
        HashMap<String, String> source = new HashMap<>();
        source.put("", "512000");
        // The source parameters come as a one-entry map wrapped in a ParamStore and reach the
        // adapter before any ad is requested.
        adapter.loadAdSource(new ParamStore(source));

        AdItem item = new AdItem();
        item.parse("{\"id\":\"7\",\"type\":\"video\",\"source\":\"kuaishou\",\"slotId\":\"5120001\"}");
        // The list is final so the anonymous listener can append to it. Each onError call adds its
        // code, so a second failure report would make the size 2.
        final List<String> errors = new ArrayList<>();
        item.setLoadListener(new AdItem.LoadListener() {
            @Override
            public void onError(String code, String message) {
                errors.add(code);
            }

            // No fill is expected, so a successful load records nothing.
            @Override
            public void onLoaded(AdAssets data) {
            }
        });
        // The item is marked as started before the adapter gets it; the failure then moves it to
        // STATE_FAILED.
        item.onLoadStart();
        adapter.loadAD(item);
        ShadowLooper.idleMainLooper();

        // Exactly one entry shows the failure was reported once, not once per attempt or path.
        assertEquals(1, errors.size());
        assertEquals(AdItem.STATE_FAILED, item.getState());
    }
}
