// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.AppUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class AppUtils {
    public static boolean isAppInstalled(Object p0, Object p1) { return false; }
    public static Object installApk(Object p0, Object p1) { return null; }
    public static boolean canLoadAppName(Object p0, Object p1) { return false; }
    public static void showToast(Object p0, Object p1) {  }
    public static class Callback {
        public void onError(Throwable throwable) { }
        public void onSuccess() { }
    }
}
