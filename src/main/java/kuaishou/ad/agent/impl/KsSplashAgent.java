/*
 * Keeps one shared instance and loads splash ads in two ways. Through the base load and open path,
 * show hands the ad's view to the item's context under the item's id. Through requestSplash, no
 * item is needed and the view is added straight onto the activity that the ad manager reports as
 * current.
 */
package kuaishou.ad.agent.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import java.util.Collections;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;

/**
 * The Kuaishou splash agent: splash ads for ad items, placed through the item's context, and the
 * launch splash the adapter asks for by slot, laid over the current screen.
 */
public class KsSplashAgent extends KsAgent<KsSplashScreenAd> {
    private static KsSplashAgent instance;

    public KsSplashAgent() {
        // Every construction replaces the shared instance, so getInstance returns the most
        // recently built agent, not necessarily the first.
        instance = this;
    }

    public static KsSplashAgent getInstance() {
        // Creates the instance lazily without locking; the constructor itself also assigns it.
        if (instance == null) {
            instance = new KsSplashAgent();
        }
        return instance;
    }

    @Override
    void request(KsScene scene, final AdItem adItem) {
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                failed(adItem, code, msg);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                // The single ad is wrapped in a list so the base loaded can run its null check; a
                // null ad becomes onNoAdError.
                loaded(adItem, Collections.singletonList(ad));
            }
        });
    }

    @Override
    void show(KsSplashScreenAd ad, AdItem adItem, Activity activity, AdContext adContext) {
        // The tag is the item id as text; for example, id 7 attaches under "7".
        adContext.attachView(ad.getView(activity), String.valueOf(adItem.getId()));
    }

    /** Loads the splash of the slot and lays it over the current screen; with no fill nothing is shown. */
    public void requestSplash(String appId, String posId, String title) {
        // appId and title are not read. A posId that is not a number returns quietly, with no
        // callback to anyone.
        KsScene scene = sceneFor(posId);
        if (scene == null) {
            return;
        }
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            // Load errors are ignored, so a failed launch splash leaves the screen as it was.
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                // The activity is read when the ad arrives, not when it was requested, so the ad
                // lands on whatever screen is current at that moment.
                Activity activity = AdManager.getManager().getCurrentActivity();
                if (ad != null && activity != null) {
                    // addContentView places the view at full size on top of the activity's
                    // existing content.
                    activity.addContentView(ad.getView(activity), new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        });
    }
}
