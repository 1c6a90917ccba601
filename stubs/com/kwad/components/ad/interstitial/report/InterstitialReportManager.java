// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.report.InterstitialReportManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.interstitial.report;

public class InterstitialReportManager {
    public static void getInstance() {  }
}
