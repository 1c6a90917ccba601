/*
 * Loads interstitial ads for an item and, when the item is opened, shows the stored ad over the
 * activity that the item's context gives. Load results go to the shared loaded and failed
 * handlers.
 */
package kuaishou.ad.agent.impl;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;

/** The Kuaishou interstitial (plaque) agent. */
public class KsInterstitialAgent extends KsAgent<KsInterstitialAd> {

    @Override
    void request(KsScene scene, final AdItem adItem) {
        // Error codes from the SDK reach the item as text through failed, for example 40003
        // becomes "40003".
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                failed(adItem, code, msg);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
                loaded(adItem, ads);
            }
        });
    }

    @Override
    void show(KsInterstitialAd ad, AdItem adItem, Activity activity, AdContext adContext) {
        // The context and item are not passed on; the SDK needs only the host activity.
        ad.showInterstitialAd(activity);
    }
}
