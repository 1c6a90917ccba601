// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.mvp.Presenter (SDK not served): a presenter tree: create() hands the
// root view to it and its children, bind() hands them the caller context, destroy() unbinds them.
package com.kwad.sdk.mvp;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Presenter {
    private final List<Presenter> children = new ArrayList<>();
    public View mRootView;
    public Object mCallerContext;

    public void addPresenter(Presenter presenter) {
        children.add(presenter);
    }

    public final void create(View rootView) {
        mRootView = rootView;
        onCreate();
        for (Presenter child : children) {
            child.create(rootView);
        }
    }

    public final void bind(Object callerContext) {
        mCallerContext = callerContext;
        onBind();
        for (Presenter child : children) {
            child.bind(callerContext);
        }
    }

    public final void destroy() {
        for (Presenter child : children) {
            child.destroy();
        }
        onUnbind();
        onDestroy();
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
    }

    public Context getContext() {
        return mRootView == null ? null : mRootView.getContext();
    }

    public View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }
}
