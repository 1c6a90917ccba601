/*
 * Forwards the ad SDK's interaction callbacks for one registered native ad to its bid record,
 * which it reaches through the registrar's listener. Both kinds of click report a click, and a
 * show reports both shown and impression. The handler keeps no state of its own, so the bid record
 * is looked up at the moment each callback fires.
 */
package ads.feed.nativead;

import android.view.View;

import com.brrw.AdConstants;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.s.g.StringDecoder;

import ads.core.common.util.log.AdLog;
import ads.protect.text.codec.impl.StringCodec;

public class AdInteractionHandler implements TTNativeAd.AdInteractionListener {
    /**
     * The path registrar.listener.bidInfo must be non-null whenever a callback fires, because each
     * callback calls through it without a check.
     */
    public final AdRegistrar registrar;

    public AdInteractionHandler(AdRegistrar registrar){
        this.registrar = registrar;
    }
    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // 广告被点击
        AdLog.i(AdConstants.TAG, StringDecoder.decode(new byte[]{}, 79));

        // 调用bidInfo的onAdClick()方法
        this.registrar.listener.bidInfo.onAdClick();
    }

    /**
     * A creative click is reported exactly like a plain click, so the bid record cannot tell the
     * two apart.
     */
    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        // 广告创意被点击
        AdLog.i(AdConstants.TAG, StringCodec.decode(new byte[]{}, 48));

        // 调用bidInfo的onAdClick()方法
        this.registrar.listener.bidInfo.onAdClick();
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        // 广告展示
        AdLog.i(AdConstants.TAG, StringCodec.decode(new byte[]{}, 115));

        // 调用bidInfo的notifyShown()和notifyImpression()方法
        this.registrar.listener.bidInfo.notifyShown();
        // Shown is always sent before impression.
        this.registrar.listener.bidInfo.notifyImpression();
    }
}
