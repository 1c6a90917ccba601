// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.adinfo.AdCallInfoHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.response.adinfo;

public class AdCallInfoHelper {
    public static String getCallButtonText(Object p0) { return null; }
}
