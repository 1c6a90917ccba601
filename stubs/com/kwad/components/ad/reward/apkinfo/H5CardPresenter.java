// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.apkinfo.H5CardPresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.apkinfo;

public class H5CardPresenter {
    public void destroy() {  }
    public H5CardPresenter(Object p0, Object p1, Object p2, Object p3) { }
    public H5CardPresenter() { }
}
