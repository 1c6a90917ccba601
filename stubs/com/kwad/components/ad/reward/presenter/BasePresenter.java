// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.BasePresenter (SDK not served):
// a reward page presenter: bound to the reward page (its caller context) and root view; only the members its
// subclasses use.
package com.kwad.components.ad.reward.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class BasePresenter {
    public com.kwad.components.ad.reward.RewardPresenter callerContext;
    public com.kwad.components.ad.reward.RewardPresenter rewardPresenter;
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public View mRootView;
    // The reward page's preload listeners (RewardPresenterImpl tells them), taken from the page on bind.
    public com.kwad.components.ad.reward.RewardPresenter.PreloadListeners mListenerHolder;

    public void onCreate() {
    }

    public void onBind() {
        if (callerContext != null) {
            mAdTemplate = callerContext.mAdTemplate;
            mListenerHolder = callerContext.preloadListeners;
        }
    }

    public void onUnbind() {
    }

    public Context getContext() {
        return mRootView == null ? null : mRootView.getContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    public View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    // Child presenters (FullscreenPresenter); like this base, which drives no lifecycle, it runs none of them. What the
    // flag of the second form tells is not shown by its callers.
    public void addPresenter(BasePresenter presenter) {
    }

    public void addPresenter(BasePresenter presenter, boolean flag) {
    }
}
