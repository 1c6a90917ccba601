// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.NetUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class NetUtils {
    public static Object isWifiConnected(Object p0) { return null; }
    public static android.net.NetworkInfo getActiveNetworkInfo(Object p0) { return null; }
    public static Object getNetworkType(Object p0) { return null; }
    // no Wi-Fi under the stand-in
    public static boolean isWifiConnected(android.content.Context p0) { return false; }
}
