/*
 * Runs when the host registers the rendered express ad into a container. For a non-null container
 * it reports the bidding win, drops the cached view from the loader and waits for layout to
 * measure the container width through ViewLayoutListener.
 */
package ad.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import app.ads.view.AdAssets;

public class AdRegisterCallback implements AdAssets.ViewRegisterCallback {

    public final NativeExpressAdListener listener;
    public final NativeExpressADView expressView;

    public AdRegisterCallback(NativeExpressAdListener listener, NativeExpressADView expressView) {
        this.listener = listener;
        this.expressView = expressView;
    }

    @Override
    public void registerAd(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams) {
        // The cached view is read before it is removed below. After removal,
        // NativeExpressAdLoader.releaseAd finds no entry for this key, so it sends no loss notice
        // for an ad that was shown.
        NativeExpressADView adView = listener.loader.adViews.get(listener.adItem.getKey());
        if (viewGroup != null) {
            expressView.sendWinNotification(adView.getECPM());
            listener.loader.adViews.remove(listener.adItem.getKey());
            viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this, viewGroup));
        }
    }

}
