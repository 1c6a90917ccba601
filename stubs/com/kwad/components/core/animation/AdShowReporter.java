// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.animation.AdShowReporter (SDK not served): reports an ad's
// impression; no ad is filled and nothing is sent. Only the members the tree's Kuaishou code uses.
package com.kwad.components.core.animation;

import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public class AdShowReporter {
    private static final AdShowReporter INSTANCE = new AdShowReporter();

    public static AdShowReporter getInstance() {
        return INSTANCE;
    }

    public void reportShow(AdTemplate adTemplate, JSONObject extData, AdLogInfoBuilder builder) {
    }
}
