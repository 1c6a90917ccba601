// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.UrlUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class UrlUtils {
    public static String processUrl(Object p0, Object p1, Object p2) { return null; }
}
