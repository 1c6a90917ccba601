// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.StringUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class StringUtils {
    public static boolean isNullString(Object p0) { return false; }
    public static boolean isBlank(Object p0) { return false; }
    public static boolean isEquals(Object p0, Object p1) { return false; }
}
