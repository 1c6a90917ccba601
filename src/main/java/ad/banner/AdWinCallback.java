/*
 * Receives the bidding outcome for a rendered express ad once NativeExpressAdListener has
 * submitted its eCPM. A lost bid sends a loss notice to the SDK; a won bid hands the NativeAd to
 * the slot for display.
 */
package ad.banner;

import com.kit.cipher.TextCipher;
import com.qq.e.ads.nativ.NativeExpressADView;

import ad.image.RemoteConfigManager;
import ad.core.slot.AdItem;
import app.storage.LogUtils;

import static ad.crypto.text.codec.StringDecoder.decode;

public class AdWinCallback implements AdItem.AdBidCallback {

    public final NativeExpressAdListener listener;
    public final NativeExpressADView expressView;

    public AdWinCallback(NativeExpressAdListener listener, NativeExpressADView expressView) {
        this.listener = listener;
        this.expressView = expressView;
    }

    @Override
    public void onFail() {
        LogUtils.debugTagged(decode(new byte[]{}, 145), TextCipher.decode(new byte[]{}, 56));
        // The reported price is RemoteConfigManager.calcWinPrice applied to this view's own eCPM,
        // sent with reason code 1.
        expressView.sendLossNotification(RemoteConfigManager.calcWinPrice(expressView.getECPM()), 1, decode(new byte[]{}, 120));
    }

    @Override
    public void onWin() {
        LogUtils.debugTagged(decode(new byte[]{}, 177), decode(new byte[]{}, 62));
        listener.adItem.showWith(listener.nativeAd);
    }

}
