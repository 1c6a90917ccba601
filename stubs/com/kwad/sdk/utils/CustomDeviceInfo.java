// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.CustomDeviceInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class CustomDeviceInfo {
    public static boolean isEnabled() { return false; }
    public static String getOaid() { return null; }
}
