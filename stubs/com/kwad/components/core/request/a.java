// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.request.a (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.request;

public class a {
    public String getUrl() { return null; }
    public void putBody(Object p0, Object p1) {  }
    public a(Object p0) { }
    public a() { }
}
