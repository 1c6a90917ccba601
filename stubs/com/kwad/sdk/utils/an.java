// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.an (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class an {
    public static Object isNetworkConnected(Object p0) { return null; }
    public static Object isWifiConnected(Object p0) { return null; }
}
