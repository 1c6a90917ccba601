// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.monitor.SplashMonitor (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen.monitor;

public class SplashMonitor {
    public static void getInstance() {  }
}
