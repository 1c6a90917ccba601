// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.config.SplashConfig (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen.config;

public class SplashConfig {
    public static void init() {  }
}
