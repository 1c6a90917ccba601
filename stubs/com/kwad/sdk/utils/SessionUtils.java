// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.SessionUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class SessionUtils {
    public static Object putBoolean(Object p0, Object p1, Object p2) { return null; }
    public static Object getBoolean(Object p0, Object p1, Object p2) { return null; }
    public static Object getString(Object p0, Object p1, Object p2) { return null; }
    public static void putString(Object p0, Object p1, Object p2) {  }
    public static long getLastAdPushTime() { return 0; }
    public static Object getSessionId() { return null; }
    public static Object getInt(Object p0, Object p1, Object p2) { return null; }
    public static void putInt(Object p0, Object p1, Object p2) {  }
    public static String getSdkConfigJson(Object p0) { return null; }
}
