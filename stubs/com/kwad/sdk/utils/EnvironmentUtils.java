// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.EnvironmentUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class EnvironmentUtils {
    public static boolean isSupported() { return false; }
}
