// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo
// (SDK not served): only the members the tree's Kuaishou code uses; the setters keep the values.
package com.kwad.components.ad.interstitial.report.realtime.model;

public class InterstitialRealTimeInfo extends com.kwad.sdk.commercial.model.CommercialEventInfo {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;

    public void setRenderType(long renderType) { this.renderType = renderType; }

    public void setMaterialUrl(String materialUrl) { this.materialUrl = materialUrl; }
}
