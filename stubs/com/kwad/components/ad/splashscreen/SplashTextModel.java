// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.SplashTextModel (SDK not served): the texts of a splash
// interaction element; only the members the tree's Kuaishou code uses. It holds no SDK text.
package com.kwad.components.ad.splashscreen;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class SplashTextModel {
    private String actionText;
    private int iconStyle;

    public static SplashTextModel create(AdTemplate adTemplate, AdInfo adInfo, ApkDownloadHelper helper, int type) {
        return new SplashTextModel();
    }

    public String getActionText() {
        return actionText;
    }

    public int getIconStyle() {
        return iconStyle;
    }
}
