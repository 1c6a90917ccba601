// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.ClickUtils (SDK not served): only the member the tree's
// Kuaishou code calls; it keeps no click times, so none is known.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.response.model.AdTemplate;

public class ClickUtils {
    public static long getClickTime(AdTemplate adTemplate) {
        return 0L;
    }
}
