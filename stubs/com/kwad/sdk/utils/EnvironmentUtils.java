// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.EnvironmentUtils (SDK not served): whether the card engine can run here; with
// no template engine it cannot.
package com.kwad.sdk.utils;

public class EnvironmentUtils {
    public static boolean isSupported() {
        return false;
    }
}
