/*
 * Records a show event for the ad item when the NativeAd registers its views.
 */
package ad.express.interstitial;

import android.widget.FrameLayout;

import com.baidu.mobads.sdk.internal.Inspent;

import java.util.List;

import android.view.View;
import app.ads.view.AdAssets;
import app.ads.view.NativeViewBinder;

public class ImpressionRegistrar implements AdAssets.AdRegisterListener {
    public final InteractionListener interactionListener;

    public ImpressionRegistrar(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void registerAd(NativeViewBinder binder, List<View> clickableViews, FrameLayout.LayoutParams adParams) {
        // The binder, clickable views and layout params go unused; only the item is passed on.
        Inspent.tjShowEvent(interactionListener.adLoadListener.adItem);
    }
}
