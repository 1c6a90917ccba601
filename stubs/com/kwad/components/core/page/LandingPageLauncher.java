// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.page.LandingPageLauncher (SDK not served): opens an ad's
// landing page; only the member the tree's Kuaishou code calls. No ad is ever filled, so there is no page to open.
package com.kwad.components.core.page;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class LandingPageLauncher {
    public static void launch(Context context, AdTemplate adTemplate) {
    }
}
