// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.local.LocalConfig (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.local;

public class LocalConfig {
    public static boolean isRotationAllowed() { return false; }
    public static boolean isPreloadEnabled() { return false; }
}
