// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.model.AdCoverInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.response.model;

public class AdCoverInfo {
    private String url;
    public AdCoverInfo(Object p0, Object p1, Object p2, Object p3, Object p4) { url = (String) p0; }
    public String getUrl() { return url; }
    public AdCoverInfo() { }
}
