// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.monitor.RewardMonitor (SDK not served):
// only the members the tree's Kuaishou code uses; it reports nothing.
package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.model.AdTemplate;

public class RewardMonitor {
    public static void reportPlayEnd(AdTemplate adTemplate, int reportScene, String endCardType, Object reportInfo,
                                     long loadDuration, int status) {
    }

    public static void reportTkRenderFail(AdTemplate adTemplate, com.kwad.components.core.webview.tachikoma.TKRenderFailReason failReason) {
    }

    public static void reportPlayStart(long pageId, AdTemplate adTemplate, long pageEnterTime) {
    }

    public static void reportPlayError(long pageId, AdTemplate adTemplate, long playProgress, int errorCode, long errorExtra) {
    }

    public static void reportPlayErrorEnd(long pageId, AdTemplate adTemplate) {
    }

    public static void reportStep(Object monitorInfo, String step) {
    }

    public static void reportStepWithUrl(AdTemplate adTemplate, Object monitorInfo, String step, String url) {
    }

    public static void reportLoadFailure(AdTemplate adTemplate, Object monitorInfo, String step, String url,
                                         long duration, int errorType) {
    }

    public static void reportLoadSuccess(Object monitorInfo, String step, String url, long duration) {
    }
}
