// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.adinfo.AdResultHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.response.adinfo;

public class AdResultHelper {
    public static Object getAdTemplate(Object p0) { return null; }
}
