// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.AppInstallHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class AppInstallHelper {
    public static boolean openAppIfInstalled(Object p0, Object p1, Object p2) { return false; }
    public static Object isAppInstalled(Object p0, Object p1) { return null; }
}
