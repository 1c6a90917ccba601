// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.oaid.OADIDSDKHelper25 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.oaid;

public class OADIDSDKHelper25 {
    public static Object isSupport() { return null; }
    public static Object getOAId(Object p0, Object p1) { return null; }
    public static class OaidCallback {
    }
}
