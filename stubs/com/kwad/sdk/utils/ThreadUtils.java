// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.ThreadUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class ThreadUtils {
    public static Object runOnUiThreadDelay(Object p0, Object p1) { return null; }
    public static boolean isInvalidUrl(Object p0) { return false; }
    public static Object runOnUiThread(Object p0) { return null; }
    public static Object throwableToString(Object p0) { return null; }
    public static void closeQuietly(Object p0) {  }
    public static void postDelayed(Object p0, Object p1, Object p2) {  }
    public static void removeCallbacks(Object p0) {  }
    public static Object postOnUiThread(Object p0) { return null; }
    public static void postOnUiThreadDelayed(Object p0, Object p1, Object p2) {  }
    public static Object runDelayed(Object p0, Object p1, Object p2) { return null; }
    public static void removeUiThreadCallbacks(Object p0) {  }
    public static void vibrate(Object p0, Object p1) {  }
}
