/*
 * Tests the ad path whose adapter class is named in the ad_redpack.xml asset, and the union
 * AdManager behind it. The first test builds the adapter by reflection and initialises it on an
 * activity. A video request it cannot serve must then fail synchronously through the item's
 * listener. The second test gives a video item straight to the union manager, which keeps it while
 * the load is pending. After the main looper runs, the item must be failed and the manager's video
 * list empty.
 */
package com.elvarel.entry;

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
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import ad.adapter.union.AdManager;
import ad.core.slot.AdItem;
import ad.core.slot.BaseAdAdapter;
import app.ads.view.AdAssets;

/**
 * Red-pack / union: the adapter named in the shipped asset XML, loaded by class name as
 * the ad core does, answers a request it cannot serve through the request's listener; the union
 * network behind it fills nothing and the failed request is not kept.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPackAdAdapterTest {

    @Test
    public void requestEndsFailedThroughTheListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String className;
        // The first class element of the asset XML names the adapter class.
        try (InputStream in = app.getAssets().open("ad_redpack.xml")) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            className = root.getElementsByTagName("class").item(0).getTextContent().trim();
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseAdAdapter adapter = (BaseAdAdapter) Class.forName(className).newInstance();
        assertTrue(adapter.init(activity));

        List<String> errors = new ArrayList<>();
        AdItem item = new AdItem();
        // The item carries no slot id, unlike the request the other adapter test builds.
        item.parse("{\"id\":\"7\",\"type\":\"video\",\"source\":\"redpack\"}");
        item.setLoadListener(new AdItem.LoadListener() {
            @Override
            public void onError(String code, String message) {
                // Collects the error message here; only the number of errors is asserted.
                errors.add(message);
            }

            @Override
            public void onLoaded(AdAssets data) {
            }
        });
        // The request is not started with onLoadStart; the failure and the state are checked
        // straight after loadAD returns.
        adapter.loadAD(item);

        assertEquals(1, errors.size());
        assertEquals(AdItem.STATE_FAILED, item.getState());
    }

    @Test
    public void unionVideoWithNoFillIsDropped() {
        // The context holder is set before the union AdManager is constructed.
        app.common.util.AppContextHolder.init(RuntimeEnvironment.getApplication());
        // This is ad.adapter.union.AdManager, built directly, not the ad core's shared manager.
        AdManager manager = new AdManager();
        AdItem item = new AdItem();
        item.parse("{\"id\":\"8\",\"type\":\"video\"}");

        manager.loadVideo(item);
        // While its load is pending, the item is held in the manager's video list.
        assertEquals(1, AdManager.getVideoAds(manager).size());
        // Running the main looper delivers the network's empty answer.
        ShadowLooper.idleMainLooper();

        assertEquals(AdItem.STATE_FAILED, item.getState());
        // A failed item is removed from the video list.
        assertEquals(0, AdManager.getVideoAds(manager).size());
    }
}
