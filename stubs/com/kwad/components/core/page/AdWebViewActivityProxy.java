// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.page.AdWebViewActivityProxy (SDK not served): the
// ad's web landing page; with no ad there is nothing to open, so launch does nothing.
package com.kwad.components.core.page;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdWebViewActivityProxy {
    public static void launch(Context context, AdTemplate adTemplate) {
    }
}
