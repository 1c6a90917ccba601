// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.apkinfo.BaseLiveDialog (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.apkinfo;

public class BaseLiveDialog {
    public android.view.ViewGroup getRootView() { return null; }
    public void bind(com.kwad.components.ad.reward.apkinfo.AdPageInfo p0) {  }
    public void doTask() {  }
}
