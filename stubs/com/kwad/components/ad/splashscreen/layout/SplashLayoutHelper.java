// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.layout.SplashLayoutHelper (SDK not served): with
// no SDK layout data the top bar sits on the left.
package com.kwad.components.ad.splashscreen.layout;

import com.kwad.sdk.core.response.model.AdInfo;

public class SplashLayoutHelper {
    public static boolean isRightSide(AdInfo adInfo) {
        return false;
    }
}
