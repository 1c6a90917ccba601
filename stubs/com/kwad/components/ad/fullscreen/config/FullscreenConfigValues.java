// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.fullscreen.config.FullscreenConfigValues (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.fullscreen.config;

public class FullscreenConfigValues {
    public static int getMaxShowCount() { return 0; }
}
