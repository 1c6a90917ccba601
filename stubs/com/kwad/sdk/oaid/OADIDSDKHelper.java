// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.oaid.OADIDSDKHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.oaid;

public class OADIDSDKHelper {
    public static boolean isSupport() { return false; }
    public static Object getOAId(Object p0, Object p1) { return null; }
    public static class OaidCallback {
    }
}
