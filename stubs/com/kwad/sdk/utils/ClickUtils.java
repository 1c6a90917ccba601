// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.ClickUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class ClickUtils {
    public static long getClickTime(Object p0) { return 0; }
}
