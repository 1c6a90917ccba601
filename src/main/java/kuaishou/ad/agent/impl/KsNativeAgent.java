/*
 * Requests native ads and keeps the first one per item through the base class. With no show
 * override, open only reports exposure.
 */
package kuaishou.ad.agent.impl;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import ad.core.slot.AdItem;

/** The Kuaishou native (message) ad agent. */
public class KsNativeAgent extends KsAgent<KsNativeAd> {

    @Override
    void request(KsScene scene, final AdItem adItem) {
        // The callback runs whenever the SDK answers; it keeps no reference to the scene.
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                failed(adItem, code, msg);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> ads) {
                loaded(adItem, ads);
            }
        });
    }
}
