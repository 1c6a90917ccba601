/*
 * Loads reward videos through the SDK load manager and shows the stored one with the item's
 * activity when the item is opened. Load answers go through the base class.
 */
package kuaishou.ad.agent.impl;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;

/** The Kuaishou reward-video agent. */
public class KsRewardVideoAgent extends KsAgent<KsRewardVideoAd> {

    @Override
    void request(KsScene scene, final AdItem adItem) {
        // An empty fill list reaches loaded and becomes onNoAdError on the item.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                failed(adItem, code, msg);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
                loaded(adItem, ads);
            }
        });
    }

    @Override
    void show(KsRewardVideoAd ad, AdItem adItem, Activity activity, AdContext adContext) {
        // Only the activity is used; the SDK gets no item or context from this call.
        ad.showRewardVideoAd(activity);
    }
}
