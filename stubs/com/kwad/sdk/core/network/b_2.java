// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.b_2 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.network;

public class b_2 {
    public void buildBaseBody() {  }
    public void buildBaseHeader() {  }
    public String getUrl() { return null; }
    public void putBody(Object p0, Object p1) {  }
    public void addHeader(Object p0, Object p1) {  }
}
