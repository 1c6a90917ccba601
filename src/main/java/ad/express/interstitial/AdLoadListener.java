/*
 * Receives the result of one Baidu express ad request for a single AdItem and turns the first
 * returned response into a NativeAd. On a load it caches the response in the loader's responses
 * array under the item's cache key, notifies the item, records a price event, and then attaches an
 * InteractionListener and starts rendering, whose callbacks carry the flow on. SDK failures and
 * empty results are passed to the item as load failures.
 */
package ad.express.interstitial;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.internal.Inspent;
import com.ads.baidu.BaiduAdapter;
import com.kit.text.TextDecoder;

import java.util.List;

import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import ad.support.strings.codec.text.StringCodec;
import app.ads.view.NativeAd;
import app.storage.LogUtils;

public class AdLoadListener implements BaiduNativeManager.ExpressAdListener {
    public final ExpressAdLoader loader;
    public final AdItem adItem;

    /**
     * Holds the loader so callbacks can reach its log tag and shared response cache.
     */
    public AdLoadListener(ExpressAdLoader adLoader, AdItem adItem) {
        this.loader = adLoader;
        this.adItem = adItem;
    }

    @Override
    public void onLpClosed() {
        LogUtils.logDebug(ExpressAdLoader.getTag(loader), StringCodec.decode(new byte[]{}, 127));
    }

    @Override
    public void onNativeFail(int reasonCode, String message,ExpressResponse response) {
        LogUtils.warnMessage(ExpressAdLoader.getTag(loader), StringCodec.decode(new byte[]{}, 111) + message + StringCodec.decode(new byte[]{}, 124) + reasonCode);
        // The int reason code becomes a string by concatenation, so code 3 is passed as "3".
        adItem.notifyLoadFailed("" + reasonCode, message);
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> list) {
        LogUtils.logDebug(ExpressAdLoader.getTag(loader), StringCodec.decode(new byte[]{}, 1) + (list != null ? list.size() : null));
        // A null or empty list makes this method notify the item of neither success nor failure.
        if (list != null && list.size() > 0) {
            // Only the first response is used; any further responses in the list are ignored.
            final ExpressResponse info = list.get(0);
            // SparseArray.put replaces any response already cached under the same key, so each
            // cache key holds at most one response.
            ExpressAdLoader.getResponses(loader).put(adItem.getCacheKey(), info);
            adItem.notifyLoaded();
            // Bidding items record the SDK's ECPM level, which is skipped when empty; other items
            // record their own price, so a price of 150 is sent as "150".
            if (adItem.isBidding()) {
                if (TextUtils.isEmpty(info.getECPMLevel())) {
                    LogUtils.debugMessage(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 124));
                } else {
                    Inspent.tjEvent(adItem, info.getECPMLevel());
                }
            } else {
                Inspent.tjEvent(adItem, adItem.getPrice() + "");
            }
            NativeAd nativeAd = new NativeAd(AdManager.getManager().getApplication(), adItem);
            nativeAd.setRenderType(TextDecoder.decode(new byte[]{}, 158));
            nativeAd.setMediaView(info.getExpressAdView());
            // The interaction listener is attached before render() so the render success or
            // failure callback reaches it.
            info.setInteractionListener(new InteractionListener(this, nativeAd, info));
            info.render();
        }
    }

    @Override
    public void onNoAd(int reasonCode, String message,ExpressResponse response) {
        LogUtils.logDebug(ExpressAdLoader.getTag(loader), StringCodec.decode(new byte[]{}, 47) + message);
        adItem.notifyLoadFailed("" + reasonCode, message);
    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onVideoDownloadSuccess() {

    }
}
