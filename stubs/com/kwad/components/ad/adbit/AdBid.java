// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.adbit.AdBid (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.adbit;

public class AdBid extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}
