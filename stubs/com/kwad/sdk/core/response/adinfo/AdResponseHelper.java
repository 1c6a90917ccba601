// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.adinfo.AdResponseHelper (SDK not served): only the members
// the tree's Kuaishou code uses; with no SDK style data full screen is off.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdResponseHelper {
    public static boolean isFullScreenEnabled(AdTemplate adTemplate) {
        return false;
    }
}
