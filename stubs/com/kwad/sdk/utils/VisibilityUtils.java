// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.VisibilityUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class VisibilityUtils {
    public static boolean isPercentVisible(Object p0, Object p1) { return false; }
}
