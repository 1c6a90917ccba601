package com.elvarel.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import org.junit.Before;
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
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import ad.banner.express.FeedAdLoader;
import ad.banner.express.FullScreenVideoLoader;
import ad.banner.express.RewardVideoManager;
import ad.banner.express.NativeAdManager;
import ad.banner.express.SplashAdManager;
import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import ad.core.slot.BaseAdAdapter;
import ad.core.slot.ParamStore;
import analytics.report.net.config.AdSdkManager;
import app.ads.view.AdAssets;
import app.ads.view.AdContainerView;
import app.ads.view.NativeAd;

/**
 * Pangle: the adapter named in the shipped asset XML, loaded by class name as AdManager
 * does, starts the SDK for its ad source; a request of the type it loads goes to the network,
 * which fills none, and ends failed through the caller's listener. A type it does not load
 * fails at once, without a network call. Its loaders are also driven directly, with a given ad.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadlineAdAdapterTest {
    private BaseAdAdapter adapter;
    private Activity activity;
    private final List<String> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String className;
        try (InputStream in = app.getAssets().open("ad_pangle.xml")) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            className = root.getElementsByTagName("class").item(0).getTextContent().trim();
        }
        AdManager.getManager().applicationOnCreate(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = (BaseAdAdapter) Class.forName(className).newInstance();
        assertTrue(adapter.init(activity));
        HashMap<String, String> source = new HashMap<>();
        source.put("", "5001");
        adapter.loadAdSource(new ParamStore(source));
    }

    private AdItem request(String type) {
        AdItem item = new AdItem();
        item.parse("{\"id\":\"9\",\"type\":\"" + type + "\",\"source\":\"pangle\",\"slotId\":\"900001\"}");
        item.setLoadListener(new AdItem.LoadListener() {
            @Override
            public void onError(String code, String message) {
                errors.add(code);
            }

            @Override
            public void onLoaded(AdAssets data) {
            }
        });
        item.onLoadStart();
        return item;
    }

    @Test
    public void loadRequestAnswersNoFillThroughTheListener() {
        // the adapter's type names are hidden strings (empty here): the first of them is the express ad
        AdItem item = request("");
        adapter.loadAD(item);
        assertTrue(errors.isEmpty());
        ShadowLooper.idleMainLooper();

        assertEquals(1, errors.size());
        assertEquals(AdItem.STATE_FAILED, item.getState());
        assertFalse(adapter.onBackPressed());
    }

    private AdContext adContext() {
        return new AdContext() {
            @Override
            public void attachView(View view, String adId) {
                activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
            }

            @Override
            public Activity getActivity() {
                return activity;
            }
        };
    }

    @Test
    public void loadsWithPrimeConfigAndNonNumericLoadSeqStillRequest() {
        // the prime config and the load-sequence extra share one (hidden, empty) key: the sequence is no number
        AdItem item = request("");
        item.putExtra("", "{\"\":1}");
        item.putParam("", "{\"\":1}");
        new FeedAdLoader().loadFeedAd2(item);
        new FullScreenVideoLoader().loadAd(item);
        new RewardVideoManager().loadAd(item); // its first request waits 2 s
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals(3, errors.size());
    }

    @Test
    public void loadedNativeAdIsAddedToTheScreen() {
        AdItem item = request("");
        NativeAdManager manager = new NativeAdManager();
        manager.nativeAds.put(item.getAdId(), new NativeAd(activity, item));
        AdSdkManager.getSdkInstance().setCurrentActivity(activity); // as activityOnCreate sets it for a new screen
        manager.showAd(item, adContext());

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof AdContainerView);
    }

    @Test
    public void closedSplashIsClosedOnceThenDismissed() {
        AdItem item = request("");
        int[] closes = {0};
        item.setCloseCallback(() -> closes[0]++);
        CSJSplashAd.SplashAdListener[] listener = {null};
        CSJSplashAd ad = new CSJSplashAd() {
            public void setSplashAdListener(SplashAdListener l) { listener[0] = l; }
            public View getSplashView() { return new View(activity); }
            public int getInteractionType() { return 0; }
            public Map<String, Object> getMediaExtraInfo() { return null; }
            public void win(double price) { }
            public void loss(double price, String reason, String winBidder) { }
        };
        new SplashAdManager().attachSplashLayout(adContext(), ad, item);
        listener[0].onSplashAdShow(ad);
        listener[0].onSplashAdClose(ad, 0);
        ShadowLooper.idleMainLooper();

        // the close, then the dismissal as the view goes (AdItem takes both as closing)
        assertEquals(2, closes[0]);
    }

    @Test
    public void unknownTypeFailsAtOnce() {
        AdItem item = request("video");
        adapter.loadAD(item);

        assertEquals(1, errors.size());
        assertEquals(AdItem.STATE_FAILED, item.getState());
    }
}
