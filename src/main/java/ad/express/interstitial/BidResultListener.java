/*
 * Handles the outcome of a bid that InteractionListener submits after a bidding ad renders. A lost
 * bid is reported through the loader with its cached responses, while a won bid is reported to the
 * SDK with a converted price and the NativeAd is handed to the item.
 */
package ad.express.interstitial;

import com.baidu.mobads.sdk.api.ExpressResponse;

import ad.core.slot.AdItem;
import ad.image.RemoteConfigManager;
import ad.support.strings.codec.text.StringCodec;
import app.storage.LogUtils;

public class BidResultListener implements AdItem.AdBidCallback {

    public final InteractionListener interactionListener;

    public BidResultListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void onFail() {
        LogUtils.debugTagged(ExpressAdLoader.getTag(interactionListener.adLoadListener.loader),
                StringCodec.decode(new byte[]{}, 232));
        interactionListener.adLoadListener.loader.reportBiddingFailure(ExpressAdLoader.getResponses(interactionListener.adLoadListener.loader),interactionListener.adLoadListener.adItem);
    }

    @Override
    public void onWin() {
        LogUtils.debugTagged(ExpressAdLoader.getTag(interactionListener.adLoadListener.loader),
                StringCodec.decode(new byte[]{}, 69));
        ExpressResponse expressResponse = interactionListener.response;
        // The ECPM level string is parsed as an int, so an empty or non-numeric level throws
        // NumberFormatException before any success is reported.
        int ecpm = RemoteConfigManager.convertPrice(Integer.parseInt(expressResponse.getECPMLevel()));
        expressResponse.biddingSuccess(BiddingFailReporter.buildParams(StringCodec.decode(new byte[]{}, 100), true, ecpm),null);
        // For bidding items the ad is reported ready only here, after the win.
        interactionListener.adLoadListener.adItem.notifyAdReady(interactionListener.nativeAd);
    }
}
