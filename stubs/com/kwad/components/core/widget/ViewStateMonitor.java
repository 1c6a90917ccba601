// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.widget.ViewStateMonitor (SDK not served): a view added to an ad's
// container that tells its callback of the window's focus and of its attach/detach; the SDK's visible-area check is not
// here, so onViewVisible/onViewHidden are not called. Only the members the tree's Kuaishou code uses.
package com.kwad.components.core.widget;

import android.content.Context;
import android.view.View;

public class ViewStateMonitor extends View {
    public interface Callback {
        void onViewHidden();

        void onViewVisible(View view);

        void onWindowFocusChanged(boolean hasFocus);

        void onViewAttached();

        void onViewDetached();
    }

    private Callback callback;
    private boolean monitoring;

    public ViewStateMonitor(Context context, View watchedView) {
        super(context);
    }

    public void setViewCallback(Callback callback) {
        this.callback = callback;
    }

    public void startMonitor() {
        monitoring = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (monitoring && callback != null) {
            callback.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (monitoring && callback != null) {
            callback.onViewAttached();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (monitoring && callback != null) {
            callback.onViewDetached();
        }
    }
}
