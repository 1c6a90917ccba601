// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.CollectionUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class CollectionUtils {
    public static boolean isEmpty(Object p0) { return false; }
    public static boolean matches(Object p0, Object p1) { return false; }
    public static boolean isNotEmpty(Object p0) { return false; }
}
