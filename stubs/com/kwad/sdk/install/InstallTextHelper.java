// Stand-in for the Kuaishou SDK's install dialog texts (SDK not served): the texts come from SDK
// settings, which nothing fills, so they are empty (the dialog then uses its own tip string).
package com.kwad.sdk.install;

import com.kwad.sdk.core.response.model.AdInfo;

public final class InstallTextHelper {
    private InstallTextHelper() {
    }

    public static String getTipsText(AdInfo adInfo) {
        return "";
    }

    public static String getInstallButtonText() {
        return "";
    }

    public static String getCancelButtonText() {
        return "";
    }
}
