// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.oaid.OADIDSDKHelper (SDK not served): only the members the
// tree's Kuaishou code uses; no OAID SDK is present, so it is never supported.
package com.kwad.sdk.oaid;

import android.content.Context;

public class OADIDSDKHelper {
    public static boolean isSupport() { return false; }

    public static void getOAId(Context context, OaidCallback callback) { }

    public abstract static class OaidCallback {
        public abstract void onOaidResult(String oaid);
    }
}
