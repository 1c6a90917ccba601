// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.adinfo.AdStyleHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.response.adinfo;

public class AdStyleHelper {
    public static boolean isCardClickEnabled(Object p0) { return false; }
    public static java.util.List getAppTags(Object p0) { return null; }
}
