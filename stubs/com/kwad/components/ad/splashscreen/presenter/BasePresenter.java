// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.presenter.BasePresenter (SDK not served):
// the base of the splash page's interaction presenters (shake, slide). create() hands it the page's root view and
// calls initView(); bind() hands it the splash page context. Only the members the tree's Kuaishou code uses; with no
// ad ever filled, no splash page creates one.
package com.kwad.components.ad.splashscreen.presenter;

import android.content.Context;
import android.view.View;

import com.kwad.components.ad.splashscreen.SplashPageController;

public class BasePresenter {
    public SplashPageController mSplashController;
    private View mRootView;

    public final void create(View rootView) {
        mRootView = rootView;
        onCreate();
        initView();
    }

    public final void bind(SplashPageController controller) {
        mSplashController = controller;
        onBind();
    }

    public final void unbind() {
        onUnbind();
    }

    public void onCreate() {
    }

    public void initView() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public View getRootView() {
        return mRootView;
    }

    public Context getContext() {
        return mRootView == null ? null : mRootView.getContext();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }
}
