// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.dialog2.BaseSecondConfirmPresenter (SDK not served):
// the presenter base of the second-confirm dialog: its context, the ad and the view lookup.
package com.kwad.components.core.dialog2;

import android.view.View;

import com.kwad.components.core.adclick.handler.AdClickHandler;
import com.kwad.sdk.core.response.model.AdInfo;

public class BaseSecondConfirmPresenter {
    public CallerContext callerContext;
    public AdInfo mAdInfo;
    public View mRootView;

    public void onCreate() {
    }

    public void refreshContent() {
    }

    public View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    public static class CallerContext {
        public AdClickHandler.ClickParams adTemplateHolder;
        public SecondConfirmDialog confirmDialog;
    }
}
