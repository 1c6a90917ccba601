// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.NetworkHeaders (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.network;

public class NetworkHeaders {
    public static void addCommonHeaders(Object p0) {  }
    public static String getUserAgent() { return null; }
    public static String getPrimaryHeaderValue() { return null; }
    public static String getSecondaryHeaderValue() { return null; }
}
