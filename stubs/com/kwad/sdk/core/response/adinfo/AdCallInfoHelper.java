// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.adinfo.AdCallInfoHelper (SDK not served): with no call
// info in the ad there is no button text.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdCallInfoHelper {
    public static String getCallButtonText(AdTemplate adTemplate) {
        return null;
    }
}
