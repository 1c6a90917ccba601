// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.apkinfo.AdPageInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.apkinfo;

public class AdPageInfo {
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public static com.kwad.components.ad.reward.apkinfo.AdPageInfo create(Object p0) { return null; }
}
