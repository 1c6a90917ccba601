/*
 * Registers a loaded native ad's views for SDK interaction when the AdAssets view asks for it. It
 * passes clickViews as both the click views and the creative views, and routes events to an
 * InteractionListener that reaches the item through this callback's loadListener.
 */
package ad.banner.express;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import app.ads.view.AdAssets;

import java.util.List;

public class NativeRegisterCallback implements AdAssets.ViewRegisterCallback {
    NativeAdLoadListener loadListener;
    TTNativeAd nativeAd;
    public NativeRegisterCallback(NativeAdLoadListener listener, TTNativeAd ad) {
        loadListener = listener;
        nativeAd = ad;
    }

    @Override
    public void registerAd(ViewGroup clickView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        nativeAd.registerViewForInteraction(clickView, clickViews, clickViews, new InteractionListener(this));
    }
}
