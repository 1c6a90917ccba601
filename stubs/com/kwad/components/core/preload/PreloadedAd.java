// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.preload.PreloadedAd (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.preload;

public class PreloadedAd {
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public PreloadedAd(Object p0, Object p1) { }
    public PreloadedAd() { }
}
