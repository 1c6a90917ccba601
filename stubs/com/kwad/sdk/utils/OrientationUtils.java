// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.OrientationUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class OrientationUtils {
    public static boolean isOrientationPortrait() { return false; }
    public static boolean isPortrait() { return false; }
}
