// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.report.InterstitialReporter (SDK not served): reports an
// interstitial ad's events; only the members the tree's Kuaishou code uses. It reports nothing.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.response.model.AdTemplate;

public class InterstitialReporter {
    private static final InterstitialReporter INSTANCE = new InterstitialReporter();

    public static InterstitialReporter getInstance() {
        return INSTANCE;
    }

    public void report(AdTemplate adTemplate, long primaryType, long secondaryType) {
    }

    public void reportDownloadStart(AdTemplate adTemplate) {
    }

    public void reportDownloadFailed(AdTemplate adTemplate, String errorMsg) {
    }

    public void reportClick(AdTemplate adTemplate, long adStyle, int reportCode) {
    }

    public void reportVisibility(AdTemplate adTemplate, boolean visible) {
    }
}
