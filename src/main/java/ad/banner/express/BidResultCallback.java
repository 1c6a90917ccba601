/*
 * Reacts to the outcome of a bid for an express ad that NativeExpressLoadListener loaded. On a
 * loss it reports the loss on the ad cached for the slot and drops that ad from the loader's
 * cache. On a win it reports a win price and hands the NativeAd to the item. Every reference is
 * reached through the ExpressInteractionListener, which links back to the load listener, its
 * loader and its item.
 */
package ad.banner.express;

import com.elvarel.entry.HeadlineAdAdapter;
import com.text.cipher.StringCipher;

import ad.guard.strings.codec.impl.StringDecoder;
import ad.core.slot.AdItem;
import ad.image.RemoteConfigManager;
import app.storage.LogUtils;

public class BidResultCallback implements AdItem.AdBidCallback {
    public final ExpressInteractionListener interactionListener;

    public BidResultCallback(ExpressInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void onFail() {
        // The cached ad is looked up by slot key and is told of its loss only if it is present.
        // The Integer under a fixed key in its media extra info is passed through
        // convertLossPrice.
        LogUtils.debugTagged(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 67));
        // 上报给穿山甲竞败的广告
        if (null != interactionListener.loadListener.loader.cachedAds.get(interactionListener.loadListener.item.getSlotKey()))
            interactionListener.loadListener.loader.cachedAds.get(interactionListener.loadListener.item.getSlotKey()).loss(RemoteConfigManager.convertLossPrice((Integer) interactionListener.loadListener.loader.cachedAds.get(interactionListener.loadListener.item.getSlotKey()).getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 224))), StringCipher.decode(new byte[]{}, 164), null);
        // The slot entry is removed whether or not an ad was cached, so a repeated onFail finds
        // nothing to report.
        interactionListener.loadListener.loader.cachedAds.remove(interactionListener.loadListener.item.getSlotKey());
    }

    @Override
    public void onWin() {
        LogUtils.debugTagged(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 113));
        // The win price is read from the listener's expressAd rather than from the loader cache,
        // and is converted by convertWinPrice.
        interactionListener.expressAd.win(RemoteConfigManager.convertWinPrice((Integer) interactionListener.expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 249))));
        // The item learns the ad is ready only after the win has been reported.
        interactionListener.loadListener.item.notifyAdReady(interactionListener.nativeAd);
    }

}
