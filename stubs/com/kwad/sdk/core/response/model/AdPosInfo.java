// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.response.model.AdPosInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.response.model;

public class AdPosInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long posId;
    public int adStyle;
    public boolean preload;
    public long expireMillis;
    public int adCount;
    public int retryCount;
}
