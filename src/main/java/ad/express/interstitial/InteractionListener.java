/*
 * Follows one express ad from rendering through clicks, linking the AdLoadListener that loaded it,
 * the NativeAd wrapper and the SDK response. A successful render is where the ad becomes usable:
 * its size goes into the ad's extras, the rendered view becomes the media view, impression and
 * dislike listeners are attached, and then either a bid is submitted or the ad is reported ready.
 * A render failure is reported to the item instead.
 */
package ad.express.interstitial;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.kit.text.TextDecoder;

import java.util.HashMap;

import ad.support.strings.codec.text.StringCodec;
import app.ads.view.NativeAd;
import app.storage.LogUtils;

public class InteractionListener implements ExpressResponse.ExpressInteractionListener {
    public final AdLoadListener adLoadListener;
    public final NativeAd nativeAd;
    public final ExpressResponse response;

    public InteractionListener(AdLoadListener adLoadListener, NativeAd nativeAd, ExpressResponse response) {
        this.adLoadListener = adLoadListener;
        this.nativeAd = nativeAd;
        this.response = response;
    }

    @Override
    public void onAdClick() {
        // The item is notified of the click before the log line is written.
        adLoadListener.adItem.notifyClicked();
        LogUtils.logDebug(ExpressAdLoader.getTag(adLoadListener.loader), StringCodec.decode(new byte[]{}, 129));
    }

    @Override
    public void onAdExposed() {
        LogUtils.logDebug(ExpressAdLoader.getTag(adLoadListener.loader), TextDecoder.decode(new byte[]{}, 191));
    }

    @Override
    public void onAdRenderFail(View view, String message, int code) {
        LogUtils.logDebug(ExpressAdLoader.getTag(adLoadListener.loader), TextDecoder.decode(new byte[]{}, 10) + message + code);
        adLoadListener.adItem.notifyRenderFailed("" + code, message);
    }

    @Override
    public void onAdRenderSuccess(View view, float width, float height) {
        LogUtils.logDebug(ExpressAdLoader.getTag(adLoadListener.loader), StringCodec.decode(new byte[]{}, 139) + width + TextDecoder.decode(new byte[]{}, 149) + height);
        HashMap<String, String> extras = nativeAd.getAdInfo().getExtras();
        // Width and height are stored as float strings, so a width of 320 is stored as "320.0".
        extras.put(TextDecoder.decode(new byte[]{}, 227), String.valueOf(width));
        extras.put(TextDecoder.decode(new byte[]{}, 129), String.valueOf(height));
        // The rendered view replaces the view set when the ad loaded.
        nativeAd.setMediaView(view);
        nativeAd.setAdRegisterListener(new ImpressionRegistrar(this));
        response.setAdDislikeListener(new DislikeListener(this));
        // For bidding items readiness waits for BidResultListener; an empty or non-numeric ECPM
        // level makes Integer.valueOf throw NumberFormatException before the bid is submitted.
        if (adLoadListener.adItem.isBidding()) {
            adLoadListener.adItem.setBidCallback(new BidResultListener(this));
            adLoadListener.adItem.submitBid(Integer.valueOf(response.getECPMLevel()));
        } else {
            adLoadListener.adItem.notifyAdReady(nativeAd);
        }
    }

    @Override
    public void onAdUnionClick() {
        LogUtils.logDebug(ExpressAdLoader.getTag(adLoadListener.loader), StringCodec.decode(new byte[]{}, 86));
    }
}
