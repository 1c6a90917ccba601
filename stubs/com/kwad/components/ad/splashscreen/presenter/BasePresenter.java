// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.presenter.BasePresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen.presenter;

public class BasePresenter {
    public void initView() {  }
    public void doTask() {  }
    public void onUnbind() {  }
    public void onShakeEnd() {  }
    public void startInteractionAnimation() {  }
    public void pauseInteraction() {  }
    public void bindInteractionData() {  }
    public void showInteractionView() {  }
    public void initShakeDetector() {  }
    public void startShakeDetect() {  }
    public void stopShakeDetect() {  }
    public void onProgressChanged(int p0) {  }
    public void updateActionText(int p0, String p1) {  }
    public void onShake(double p0) {  }
    public void onBuildLog(com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder p0) {  }
    public void onSlideAction(android.view.View p0) {  }
    public void onClickAction(android.view.View p0) {  }
    public void onCreate() {  }
    public void onBind() {  }
    public void onSlide(float p0, float p1, float p2, float p3) {  }
    public void onTouch(android.view.MotionEvent p0) {  }
}
