// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.apkinfo.WebCardPresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.apkinfo;

public class WebCardPresenter {
    public WebCardPresenter(Object p0, Object p1, Object p2, Object p3) { }
    public WebCardPresenter() { }
}
