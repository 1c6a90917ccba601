/*
 * Loads draw ads through the SDK load manager and passes the listener's answers to the base class.
 * Because show keeps the base's empty body, open here only reports exposure.
 */
package kuaishou.ad.agent.impl;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import ad.core.slot.AdItem;

/** The Kuaishou draw (vertical video) agent. */
public class KsDrawAgent extends KsAgent<KsDrawAd> {

    @Override
    void request(KsScene scene, final AdItem adItem) {
        // The listener captures adItem, so each answer updates the item that made this request.
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                failed(adItem, code, msg);
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> ads) {
                loaded(adItem, ads);
            }
        });
    }
}
