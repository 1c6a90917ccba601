// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.adbit.AdBid (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.ad.adbit;

public class AdBid extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}
