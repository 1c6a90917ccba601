/*
 * Reacts to the user's actions in the SDK dislike window of a rendered express ad. Choosing a
 * reason closes the ad only for one ad type, then releases the item through AdManager by its ad
 * key and notifies the item that it closed; showing and closing the window are only logged.
 */
package ad.express.interstitial;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.kit.text.TextDecoder;

import ad.core.slot.AdManager;
import ad.support.strings.codec.text.StringCodec;
import app.storage.LogUtils;

public class DislikeListener implements ExpressResponse.ExpressDislikeListener {

    public final InteractionListener interactionListener;

    public DislikeListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void onDislikeItemClick(String reason) {
        LogUtils.logDebug(ExpressAdLoader.getTag(interactionListener.adLoadListener.loader), StringCodec.decode(new byte[]{}, 168) + reason);
        if (interactionListener.adLoadListener.adItem.getAdType().equals(TextDecoder.decode(new byte[]{}, 181))) {
            interactionListener.adLoadListener.adItem.closeAd();
        }

        // Release and the closed notification run for every ad type, after the optional close.
        AdManager.getManager().releaseAd(interactionListener.adLoadListener.adItem.getAdKey());
        interactionListener.adLoadListener.adItem.notifyClosed();

    }

    @Override
    public void onDislikeWindowClose() {
        LogUtils.logDebug(ExpressAdLoader.getTag(interactionListener.adLoadListener.loader), StringCodec.decode(new byte[]{}, 28));

    }

    @Override
    public void onDislikeWindowShow() {
        LogUtils.logDebug(ExpressAdLoader.getTag(interactionListener.adLoadListener.loader), TextDecoder.decode(new byte[]{}, 225));
    }
}
