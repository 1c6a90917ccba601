// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.presenter.SplashBasePresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen.presenter;

public class SplashBasePresenter {
    public void onBind() {  }
    public void onActionBarClick(android.view.View p0) {  }
    public void onActionBarFallbackClick(android.view.View p0) {  }
    public void onCreate() {  }
    public void onUnbind() {  }
    public void doTask() {  }
    public void onTimeChanged(int p0) {  }
    public void onSkipClick() {  }
    public void onCountdownFinished() {  }
    public void onMediaPlayStart() {  }
    public void onMediaPlayStop() {  }
    public void findViewById(Object p0) {  }
}
