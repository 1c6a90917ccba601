/*
 * Runs when the native ad's views are registered. For bidding items it reports a win on the cached
 * express ad. When the binder has a view, it attaches the loader's dislike handling with that view
 * as the container.
 */
package ad.banner.express;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.guard.strings.codec.impl.StringDecoder;
import ad.image.RemoteConfigManager;
import app.ads.view.AdAssets;
import app.ads.view.NativeViewBinder;

import java.util.List;

public class RegisterAdCallback implements AdAssets.AdRegisterListener {
    public final ExpressInteractionListener interactionListener;

    public RegisterAdCallback(ExpressInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void registerAd(NativeViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams params) {
        View view = binder.getView();

        if (interactionListener.loadListener.item.isBidding()) {
            // The win price is the Integer from the cached ad's media extra info, passed through
            // convertWinPrice. The lookup expects the slot's ad, put there by
            // NativeExpressLoadListener, not yet removed by a close or a loss.
            interactionListener.loadListener.loader.cachedAds.get(interactionListener.loadListener.item.getSlotKey()).win(RemoteConfigManager.convertWinPrice((Integer) interactionListener.loadListener.loader.cachedAds.get(interactionListener.loadListener.item.getSlotKey()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 115))));
        }
        // Without a view no dislike callback is set, though a win may already have been reported
        // above.
        if (view != null)
            interactionListener.loadListener.loader.setDislikeCallback(interactionListener.expressAd, (ViewGroup) view, interactionListener.loadListener.item);
    }
}
