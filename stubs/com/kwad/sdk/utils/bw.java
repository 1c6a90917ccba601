// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.bw (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class bw {
    public static Object runOnUiThread(Object p0) { return null; }
    public static Object postOnUiThread(Object p0) { return null; }
    public static void runOnUiThreadDelay(Object p0, Object p1) {  }
    public static void b(Object p0) {  }
}
