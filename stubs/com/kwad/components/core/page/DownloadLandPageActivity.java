// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.page.DownloadLandPageActivity (SDK not served): the
// download landing page; with no ad there is nothing to open, so launch does nothing.
package com.kwad.components.core.page;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public class DownloadLandPageActivity {
    public static void launch(Context context, AdTemplate adTemplate, boolean autoDownload) {
    }
}
