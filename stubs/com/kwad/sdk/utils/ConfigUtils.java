// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.ConfigUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class ConfigUtils {
    public static com.kwad.sdk.response.model.AdRuntimeConfig getAdRuntimeConfig() { return null; }
    public static com.kwad.sdk.response.model.PollingConfig getPollingConfig() { return null; }
}
