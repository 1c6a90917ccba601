/*
 * A deprecated FrameLayout for showing a native ad item, built from a context with an optional
 * NativeAd, and holding a close-click listener passed in by the caller.
 */
package app.ads.view;

import android.content.Context;
import android.widget.FrameLayout;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;

@Deprecated
public class AdFrameView extends FrameLayout {

    private CloseClickListener closeListener;

    @Deprecated
    public AdFrameView(Context context) {
        // Delegates with a null ad; the two-argument constructor does not pass the ad to
        // FrameLayout.
        this(context, null);
    }

    public AdFrameView(Context context,  NativeAd ad) {
        super(context);
    }

    public void closeAd() {
    }

    @Deprecated
    public void renderView(NativeAd ad, boolean close, boolean action) {

    }

    @Deprecated
    public void setClickCloseListener(CloseClickListener closeListener) {
       this.closeListener = closeListener;
    }

    public void showAd(final AdItem adItem, final AdContext context) {

    }

    public interface CloseClickListener {
        void onClose();
    }

}
