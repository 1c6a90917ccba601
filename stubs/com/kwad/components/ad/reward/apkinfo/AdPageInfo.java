// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.apkinfo.AdPageInfo (SDK not served):
// the ad a card or dialog shows.
package com.kwad.components.ad.reward.apkinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdPageInfo {
    private AdTemplate adTemplate;

    public static AdPageInfo create(AdTemplate adTemplate) {
        AdPageInfo info = new AdPageInfo();
        info.adTemplate = adTemplate;
        return info;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
