// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.layout.SplashLayoutHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen.layout;

public class SplashLayoutHelper {
    public static void isRightSide(Object p0) {  }
}
