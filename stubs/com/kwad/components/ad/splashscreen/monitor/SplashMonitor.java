// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.monitor.SplashMonitor (SDK not served): only the
// members the tree's Kuaishou code uses; it reports nothing.
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.model.AdTemplate;

public class SplashMonitor {
    private static final SplashMonitor INSTANCE = new SplashMonitor();

    public static SplashMonitor getInstance() {
        return INSTANCE;
    }

    public void reportSkipAction(AdTemplate adTemplate) {
    }
}
