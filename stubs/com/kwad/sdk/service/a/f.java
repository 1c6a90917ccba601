// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.service.a.f (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.service.a;

public class f {
    public Object getApiVersion() { return null; }
    public Object getApiVersionCode() { return null; }
}
