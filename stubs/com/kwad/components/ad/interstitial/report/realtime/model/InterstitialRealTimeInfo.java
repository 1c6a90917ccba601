// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.ad.interstitial.report.realtime.model;

public class InterstitialRealTimeInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;
    public void setAdTemplate(Object p0) {  }
    public void setErrorMsg(Object p0) {  }
    public void setMaterialUrl(Object p0) {  }
}
