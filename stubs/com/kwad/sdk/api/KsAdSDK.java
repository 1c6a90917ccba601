// Stand-in for the Kuaishou ad SDK entry com.kwad.sdk.api.KsAdSDK (SDK not served): only the members the
// app's Kuaishou agents call. It starts nothing; its load manager fills no ad.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context context, String appId) {
        return context != null && appId != null && !appId.isEmpty();
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
