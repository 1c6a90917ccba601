// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.FormatUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class FormatUtils {
    public static String format(Object p0, Object p1) { return null; }
}
