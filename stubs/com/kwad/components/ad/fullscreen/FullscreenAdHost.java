// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.fullscreen.FullscreenAdHost (SDK not served): the full-screen
// video page's hold on its ad; only the members the tree's Kuaishou code uses. It holds no ad.
package com.kwad.components.ad.fullscreen;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class FullscreenAdHost {
    public boolean lateCorePresenter;

    public AdTemplate getAdTemplate() {
        return null;
    }

    public AdInfo getAdInfo() {
        return null;
    }

    public boolean isLandscapeAd() {
        return false;
    }
}
