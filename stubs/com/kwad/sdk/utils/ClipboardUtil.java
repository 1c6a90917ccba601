// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.ClipboardUtil (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class ClipboardUtil {
    public static boolean copyText(Object p0, Object p1, Object p2) { return false; }
}
