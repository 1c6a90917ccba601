// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.export.proxy.AdHttpProxy (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.export.proxy;

public class AdHttpProxy {
    public Object downloadUrlToStream(Object p0, Object p1, Object p2, Object p3, Object p4) { return null; }
}
