// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.preload.PreloadedAd (SDK not served): one preloaded ad
// as AdPreloader hands it on (the ad and the preload source it came from); the reward page's callers also name it
// AdWrapper and PreloadWrapper. Only the members the tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.preload;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class PreloadedAd {
    private final AdTemplate adTemplate;
    private final int sourceType;

    public PreloadedAd(AdTemplate adTemplate, int sourceType) {
        this.adTemplate = adTemplate;
        this.sourceType = sourceType;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    // The ads the preloaded items carry.
    public static List<AdTemplate> extractTemplates(List<PreloadedAd> list) {
        List<AdTemplate> templates = new ArrayList<>();
        if (list != null) {
            for (PreloadedAd item : list) {
                templates.add(item.getAdTemplate());
            }
        }
        return templates;
    }
}
