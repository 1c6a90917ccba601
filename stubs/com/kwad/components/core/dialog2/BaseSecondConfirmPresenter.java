// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.dialog2.BaseSecondConfirmPresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.dialog2;

public class BaseSecondConfirmPresenter {
    public Object mAdInfo;
    public void refreshContent() {  }
    public void onCreate() {  }
}
