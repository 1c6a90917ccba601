// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.adinfo.AdTemplateHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.response.adinfo;

public class AdTemplateHelper {
    public static boolean getAdId(Object p0) { return false; }
    public static com.kwad.sdk.core.response.model.AdInfo getAdInfo(Object p0) { return null; }
    public static boolean getTemplateId(Object p0) { return false; }
}
