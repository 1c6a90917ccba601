// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.launch.landing.AdLaunchManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.launch.landing;

public class AdLaunchManager {
    public static void removeCreativeListener(Object p0) {  }
    public static void addCreativeListener(Object p0) {  }
    public static void launchLandingPage(Object p0) {  }
    public static class Params {
        public Params(android.content.Context context) { }
        public Params setTemplate(Object adTemplate) { return this; }
        public Params setPageType(int pageType) { return this; }
        public Params setForceJump(boolean forceJump) { return this; }
        public Params setSkipConfirm(boolean skipConfirm) { return this; }
        public Params setAutoDownload(boolean autoDownload) { return this; }
    }
}
