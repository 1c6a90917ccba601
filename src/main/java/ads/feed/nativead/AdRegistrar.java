/*
 * Binds a loaded native ad to views. registerAd passes the container and the click views to the
 * SDK, together with a new AdInteractionHandler that reaches the bid record through this
 * registrar's listener.
 */
package ads.feed.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import ads.core.base.view.binder.AdViewBinder;

import java.util.List;

public class AdRegistrar implements AdViewBinder {
    public final NativeAdLoadListener listener;
    public final TTNativeAd ad;

    public AdRegistrar(NativeAdLoadListener listener, TTNativeAd adInfo){
        this.listener = listener;
        this.ad = adInfo;
    }

    @Override
    public void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
        // The same list is passed as both the click views and the creative-click views, and params
        // is not used.
        ad.registerViewForInteraction(container, clickViews, clickViews, new AdInteractionHandler(this));
    }
}
