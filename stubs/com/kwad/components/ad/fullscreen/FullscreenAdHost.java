// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.fullscreen.FullscreenAdHost (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.fullscreen;

public class FullscreenAdHost {
    public Object lateCorePresenter;
    public com.kwad.sdk.core.response.model.AdInfo getAdInfo() { return null; }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public boolean isLandscapeAd() { return false; }
}
