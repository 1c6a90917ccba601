// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.helper.RewardReportHelper (SDK not served): only the
// members the tree's Kuaishou code uses; it reports nothing.
package com.kwad.components.ad.reward.helper;

import com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public class RewardReportHelper {
    public static void reportAction(boolean needUpdate, AdTemplate adTemplate, JSONObject extData, AdLogInfoBuilder builder) {
    }

    public static void reportClick(AdTemplate adTemplate, String pageSource, String elementName, AdLogInfoBuilder builder, JSONObject extData) {
    }
}
