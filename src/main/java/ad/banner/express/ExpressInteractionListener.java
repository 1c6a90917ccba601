/*
 * Handles the express ad's click, show, render-failure and render-success callbacks by updating
 * the shared item held by the load listener and logging each event. On render success it fills the
 * NativeAd with the rendered view and its size. It then attaches register, close and bid helpers
 * built around this listener. Finally it either enters bidding with a price from the ad's extra
 * info or marks the ad ready.
 */
package ad.banner.express;

import android.text.TextUtils;
import android.view.View;

import com.elvarel.entry.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.text.cipher.StringCipher;

import ad.guard.strings.codec.impl.StringDecoder;
import app.ads.view.NativeAd;
import app.storage.LogUtils;

public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    /**
     * Supplies the item whose state every callback changes.
     */
    public final NativeExpressLoadListener loadListener;
    public final NativeAd nativeAd;
    public final TTNativeExpressAd expressAd;

    public ExpressInteractionListener(NativeExpressLoadListener loadListener, NativeAd nativeAd, TTNativeExpressAd expressAd) {
        this.loadListener = loadListener;
        this.nativeAd = nativeAd;
        this.expressAd = expressAd;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loadListener.item.markClicked();
        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 41));
    }

    @Override
    public void onAdShow(View view, int type) {
        // The item is marked shown before it is passed to the show event call.
        loadListener.item.markShown();
        Inspent.tjShowEvent(loadListener.item);
        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 183));
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The numeric code becomes its decimal text, e.g. 40001 becomes "40001".
        loadListener.item.reportError(String.valueOf(code), msg);
        LogUtils.warnMessage(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 188));
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 81) + width + StringDecoder.decode(new byte[]{}, 58) + height);
        // Width and height are stored as text in the ad item's extras, e.g. a width of 320.0
        // becomes "320.0".
        nativeAd.getAdItem().getExtras().put(StringDecoder.decode(new byte[]{}, 131), String.valueOf(width));
        nativeAd.getAdItem().getExtras().put(StringDecoder.decode(new byte[]{}, 33), String.valueOf(height));
        nativeAd.setMediaView(view);
        // Each helper receives this listener, giving it access to loadListener, nativeAd and
        // expressAd.
        nativeAd.setRegisterViewListener(new RegisterAdCallback(this));
        loadListener.item.setCloseCallback(new NativeCloseCallback(this));

        // The extra is copied only when the ad, its extra-info map and the value all exist and the
        // value is non-empty; a non-String value throws ClassCastException.
        if (expressAd != null && expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 1)))) {
            loadListener.item.putExtra(StringCipher.decode(new byte[]{}, 71), (String) expressAd.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 137)));
        }

        // 竞价模式下，加载成功进入竞价
        if (loadListener.item.isBidding()) {
            // In bidding the ad object is required; without it an error is reported before any bid
            // callback is set.
            if (expressAd == null) {
                loadListener.item.reportError("", StringCipher.decode(new byte[]{}, 10));
                return;
            }

            loadListener.item.setBidCallback(new BidResultCallback(this));
            if (null != expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 93))) {
                // The price entry must be an Integer, or the cast throws ClassCastException.
                Integer price = (Integer) expressAd.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 104));
                loadListener.item.setBidPrice(price);
            } else {
                // A missing price ends bidding with an error instead of a bid.
                loadListener.item.reportError("", StringCipher.decode(new byte[]{}, 162));
            }
        } else {
            // 非竞价模式下
            loadListener.item.notifyAdReady(nativeAd);
        }
    }
}
