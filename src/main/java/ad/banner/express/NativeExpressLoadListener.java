/*
 * Receives the TTAdSdk result of a NativeExpressLoader request for one AdItem. On success it takes
 * the first ad, marks the item loaded, copies one extra value onto the item and records an event.
 * It then caches the ad under the slot key, wraps the item in a NativeAd and starts rendering with
 * an ExpressInteractionListener attached. A load error, or an empty result, is reported as an
 * error on the item.
 */
package ad.banner.express;

import android.text.TextUtils;

import com.elvarel.entry.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.text.cipher.StringCipher;

import ad.guard.strings.codec.impl.StringDecoder;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import app.ads.view.NativeAd;
import app.storage.LogUtils;

import java.util.List;

public class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final NativeExpressLoader loader;
    public final AdItem item;

    public NativeExpressLoadListener(NativeExpressLoader loader, AdItem item) {
        this.loader = loader;
        this.item = item;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.warnMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 176) + code + StringCipher.decode(new byte[]{}, 77) + message);
        item.reportError(String.valueOf(code), message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad is used, matching setAdCount(1) in the request; a null or empty list,
        // or a null first element, goes to the error branch.
        if (ads != null && ads.size() > 0 && ads.get(0) != null) {
            TTNativeExpressAd ad = ads.get(0);
            item.markLoaded();


            // The extra is copied only when the media extra info exists and holds a non-empty
            // string under the key.
            if (null != ad && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 72)))) {
                item.putExtra(StringCipher.decode(new byte[]{}, 255), (String) ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 26)));
            }


            // For bidding items the event value comes from the ad's media extra info; otherwise it
            // is the item's rit id.
            Inspent.tjEvent(item, item.isBidding() ? ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 44)) + "" : item.getRitId() + "");


            // Caching before render lets the bid callbacks, reportLoss and the close callback find
            // this ad by slot key; a later load for the same slot replaces it.
            loader.cachedAds.put(item.getSlotKey(), ad);
            NativeAd nativeAd = new NativeAd(AdManager.getManager().getApplication(), item);
            nativeAd.setRenderType(StringCipher.decode(new byte[]{}, 111));
            LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 19));
            // The listener is attached before render() so that it is in place when rendering
            // reports back.
            ad.setExpressInteractionListener(new ExpressInteractionListener(this, nativeAd, ad));
            //调用render开始渲染广告
            ad.render();
        } else {
            item.reportError("", StringCipher.decode(new byte[]{}, 168));
        }
    }

}
