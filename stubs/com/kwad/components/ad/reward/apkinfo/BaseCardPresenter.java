// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.apkinfo.BaseCardPresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.apkinfo;

public class BaseCardPresenter {
    public Object rootView;
    public Object tE;
    public void doTask() {  }
    public android.view.ViewGroup getRootView() { return null; }
    public void bindModel(com.kwad.components.ad.reward.apkinfo.AdPageInfo p0) {  }
    public void onBind(com.kwad.components.ad.reward.apkinfo.AdPageInfo p0) {  }
    public void onLayoutChanged(boolean p0) {  }
    public void onLogoLoadFinish() {  }
    public void onUnbind() {  }
    public int getContext() { return 0; }
}
