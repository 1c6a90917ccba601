// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.nativead.NativeAdImpl (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.nativead;

public class NativeAdImpl {
    public NativeAdImpl(Object p0) { }
    public NativeAdImpl() { }
}
