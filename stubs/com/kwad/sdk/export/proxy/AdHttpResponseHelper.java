// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.export.proxy.AdHttpResponseHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.export.proxy;

public class AdHttpResponseHelper {
    public static void notifyResponseStart(Object p0) {  }
    public static boolean notifyResponseProgress(Object p0, Object p1, Object p2) { return false; }
    public static void notifyResponseEnd(Object p0) {  }
}
