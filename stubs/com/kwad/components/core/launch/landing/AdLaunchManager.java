// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.launch.landing.AdLaunchManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.launch.landing;

public class AdLaunchManager {
    public static void removeCreativeListener(Object p0) {  }
    public static void addCreativeListener(Object p0) {  }
    public static void launchLandingPage(Object p0) {  }
    public static class Params {
    }
}
