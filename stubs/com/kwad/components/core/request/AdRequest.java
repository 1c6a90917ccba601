// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.request.AdRequest (SDK not served): the ad network
// request, built from request params (com.kwad.components.ad.a.a, which names it com.kwad.components.core.request.a) or
// from an impression (AdPreloader). Only the members the tree's Kuaishou code uses; it sends nothing.
package com.kwad.components.core.request;

import com.kwad.sdk.core.network.NetworkRequest;

import java.util.List;

public class AdRequest implements NetworkRequest {
    public String getUrl() { return null; }
    public void putBody(Object p0, Object p1) {  }
    public AdRequest(Object p0) { }
    public AdRequest() { }
    public AdRequest(com.kwad.components.core.request.model.ImpInfo impInfo, List<String> list, boolean flag, Object extra) { }
    public void setLoadType(int loadType) {  }
}
