/*
 * A deprecated FrameLayout for a native ad that keeps a view binder, an optional root view and a
 * close listener set by the caller.
 */
package app.ads.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

@Deprecated
public class AdContainerView extends FrameLayout {

    private View rootView;

    private NativeViewBinder viewBinder;

    private CloseListener closeListener;

    public AdContainerView(Context context) {
        super(context, null);
    }

    public void closeAd() {
    }

    public NativeViewBinder getViewBinder() {
        return viewBinder;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void renderView(final NativeAd nativeAd, int style, int layoutType) {
    }

    @Deprecated
    public void setClickCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Does nothing while rootView is null, so the colour is only applied once a root view has been
     * set.
     */
    public void setRootViewBg(int color) {
        if (rootView != null) {
            rootView.setBackgroundColor(color);
        }
    }

    public interface CloseListener {
        void onClose();
    }
}
