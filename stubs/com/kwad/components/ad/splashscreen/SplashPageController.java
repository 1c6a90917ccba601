// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.SplashPageController (SDK not served): only the
// members the tree's Kuaishou code uses; with no SDK style data no ad is in full-screen style.
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.model.AdInfo;

public class SplashPageController {
    public static boolean isFullScreenStyle(AdInfo adInfo) {
        return false;
    }
}
