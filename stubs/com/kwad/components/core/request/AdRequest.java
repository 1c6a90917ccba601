// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.request.AdRequest (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.request;

public class AdRequest {
    public void setLoadType(Object p0) {  }
    public AdRequest(Object p0, Object p1, Object p2, Object p3) { }
    public AdRequest() { }
}
