// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.AppUtils2 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class AppUtils2 {
    public static int getScreenHeight(Object p0) { return 0; }
    public static int getScreenWidth(Object p0) { return 0; }
    public static Object getScreenDensity(Object p0) { return null; }
    public static Object getAppVersionName(Object p0) { return null; }
    public static String getAppVersion(Object p0) { return null; }
}
