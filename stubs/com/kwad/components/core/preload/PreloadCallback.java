// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.preload.PreloadCallback (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.preload;

public interface PreloadCallback {
    public static class PreloadedAd {
    }
}
