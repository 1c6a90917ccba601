// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.config.AdConfigHelper (SDK not served):
// with no SDK configuration there is no logo address.
package com.kwad.components.ad.config;

public class AdConfigHelper {
    public static String getKwaiLogoUrl() {
        return null;
    }
}
