// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.SplashPageController (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen;

public class SplashPageController {
    public static boolean isFullAreaClickable(Object p0) { return false; }
    public static class SplashActionCallback {
    }
}
