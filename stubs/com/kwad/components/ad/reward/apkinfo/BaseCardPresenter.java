// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.apkinfo.BaseCardPresenter (SDK not served):
// a card of the reward page: it inflates its view stub into a root view and is bound to an ad.
package com.kwad.components.ad.reward.apkinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public class BaseCardPresenter {
    public ViewGroup rootView;

    public void inflateStub(ViewGroup parent, int stubId, int rootId) {
        if (rootView != null || parent == null) {
            return;
        }
        View stub = parent.findViewById(stubId);
        if (stub instanceof ViewStub) {
            ((ViewStub) stub).inflate();
        }
        View root = parent.findViewById(rootId);
        if (root instanceof ViewGroup) {
            rootView = (ViewGroup) root;
        }
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public void onBind(AdPageInfo adPageInfo) {
    }

    public void onUnbind() {
    }

    public void onLayoutChanged(boolean isVertical) {
    }
}
