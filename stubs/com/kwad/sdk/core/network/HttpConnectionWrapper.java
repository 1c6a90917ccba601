// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.HttpConnectionWrapper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.network;

public class HttpConnectionWrapper {
    public static void wrapHttpURLConnection(Object p0) {  }
}
