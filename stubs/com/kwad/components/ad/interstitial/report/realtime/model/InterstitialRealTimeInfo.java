// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.interstitial.report.realtime.model;

public class InterstitialRealTimeInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;
}
