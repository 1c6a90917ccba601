/*
 * Forwards SDK interaction events for a registered native ad to the AdItem, which it reaches
 * through the callback's load listener. Both click kinds report a click, and a show reports both a
 * show and an exposure.
 */
package ad.banner.express;

import android.view.View;

import com.elvarel.entry.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.common.decode.TextDecoder;

import ad.common.text.codec.strings.StringDecoder;
import app.storage.LogUtils;

public class InteractionListener implements TTNativeAd.AdInteractionListener {
    NativeRegisterCallback registerCallback;
    public InteractionListener(NativeRegisterCallback callback) {
        registerCallback = callback;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        // Each handler logs under the adapter tag before it notifies the item.
        LogUtils.logDebug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{},
                216));
        registerCallback.loadListener.adItem.notifyClick();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 196));
        registerCallback.loadListener.adItem.notifyClick();
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        LogUtils.logDebug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 197));
        // One SDK show event counts as both the show and the exposure for this item.
        registerCallback.loadListener.adItem.notifyShow();
        registerCallback.loadListener.adItem.notifyExposure();
    }
}
