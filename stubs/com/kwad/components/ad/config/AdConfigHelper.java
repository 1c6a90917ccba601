// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.config.AdConfigHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.config;

public class AdConfigHelper {
    public static String getKwaiLogoUrl() { return null; }
}
