// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.c.h (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.c;

public class h {
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public h(Object p0) { }
    public h() { }
}
