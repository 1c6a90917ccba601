/*
 * Requests template-feed ads through loadConfigFeedAd and hands each answer to the base class,
 * which stores the ad for open. show is not overridden, so opening only reports exposure.
 */
package kuaishou.ad.agent.impl;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import ad.core.slot.AdItem;

/** The Kuaishou template-feed (message model) agent. */
public class KsFeedAgent extends KsAgent<KsFeedAd> {

    @Override
    void request(KsScene scene, final AdItem adItem) {
        // The final adItem is captured, so the answer reaches the item that asked, even when
        // several requests are in flight.
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                failed(adItem, code, msg);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> ads) {
                loaded(adItem, ads);
            }
        });
    }
}
