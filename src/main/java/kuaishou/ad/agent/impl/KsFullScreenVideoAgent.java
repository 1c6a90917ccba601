/*
 * Loads full-screen video ads through the SDK and, on open, shows the stored ad with the item's
 * activity as host. Answers to a load reach the base class's loaded or failed.
 */
package kuaishou.ad.agent.impl;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;

/** The Kuaishou full-screen video (plaque video) agent. */
public class KsFullScreenVideoAgent extends KsAgent<KsFullScreenVideoAd> {

    @Override
    void request(KsScene scene, final AdItem adItem) {
        // A list arriving with a null first element is treated by loaded as no fill.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                failed(adItem, code, msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
                loaded(adItem, ads);
            }
        });
    }

    @Override
    void show(KsFullScreenVideoAd ad, AdItem adItem, Activity activity, AdContext adContext) {
        // Only the activity is passed to the SDK; adItem and adContext go unused here.
        ad.showFullScreenVideoAd(activity);
    }
}
