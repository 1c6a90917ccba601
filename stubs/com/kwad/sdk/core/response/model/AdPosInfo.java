// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.model.AdPosInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.response.model;

public class AdPosInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long posId;
    public int adStyle;
    public boolean preload;
    public long expireMillis;
    public int adCount;
    public int retryCount;
}
