// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.AppInstallHelper (SDK not served): whether the ad's app
// is installed and opening it; with no ad there is no app, so it is never installed nor opened.
package com.kwad.sdk.utils;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AppInstallHelper {
    public static boolean openAppIfInstalled(Context context, String packageName, AdTemplate adTemplate) {
        return false;
    }

    public static boolean isAppInstalled(Context context, AdTemplate adTemplate) {
        return false;
    }
}
