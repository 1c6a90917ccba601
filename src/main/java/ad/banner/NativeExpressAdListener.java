/*
 * Bridges SDK express-ad events to the slot's AdItem. A load caches the first view in the loader's
 * adViews under the slot key, queues a report record, sets up video handling for video ads and
 * starts rendering. A render success attaches the view to the NativeAd, installs the register,
 * close and bid callbacks, then either bids or shows at once. Exposure flushes the queued records,
 * and close releases the slot. No ad, an empty list, a render failure and an eCPM of -1 all end in
 * adItem.onError.
 */
package ad.banner;

import android.text.TextUtils;

import com.kit.cipher.TextCipher;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import app.ads.view.NativeAd;
import app.storage.LogUtils;
import ad.sdk.nativead.NativeAdHelper;

import static ad.crypto.text.codec.StringDecoder.decode;

public class NativeExpressAdListener implements NativeExpressAD.NativeExpressADListener {

    public final NativeExpressAdLoader loader;
    public final AdItem adItem;
    public final NativeAd nativeAd;

    public NativeExpressAdListener(NativeExpressAdLoader loader, AdItem adItem, NativeAd nativeAd) {
        this.loader = loader;
        this.adItem = adItem;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        LogUtils.logDebug(decode(new byte[]{}, 141), TextCipher.decode(new byte[]{}, 19));
        adItem.onClicked();
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {

        LogUtils.logDebug(decode(new byte[]{}, 100), TextCipher.decode(new byte[]{}, 72));
        // Only the one ad type matched here is reloaded. The reload is requested before the
        // manager and the item release this slot.
        if (adItem.getAdType().equals(decode(new byte[]{}, 52))) {
            adItem.reload();
        }

        // 释放广告
        AdManager.getManager().releaseAd(adItem.getAdKey());
        adItem.release();

    }

    //广告曝光时调用
    @Override
    public void onADExposure(NativeExpressADView adView) {
        LogUtils.logDebug(TextCipher.decode(new byte[]{}, 191), decode(new byte[]{}, 41));
        adItem.onExposed();
        // Records queued by addRecord in onADLoaded are flushed at exposure, so they are sent once
        // the ad has been shown.
        ReportManager.flushRecords(adItem);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        LogUtils.logDebug(decode(new byte[]{}, 99), decode(new byte[]{}, 114));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        String line = TextCipher.decode(new byte[]{}, 223) + adItem.getKey();
        LogUtils.logDebug(decode(new byte[]{}, 113), line);
        adItem.onLoaded();

        // The loader requests a single ad through loadAD(1), so only the first view is used. An
        // empty list is reported as a load error.
        if (list.size() > 0) {
            NativeExpressADView adView = list.get(0);

            // The extra-info string is copied onto the item only when the map exists and holds a
            // non-empty value. The cast expects that value to be a String.
            if (adView != null && adView.getExtraInfo() != null && !TextUtils.isEmpty((String) adView.getExtraInfo().get(decode(new byte[]{}, 193)))) {
                adItem.putExtra(decode(new byte[]{}, 199), (String) adView.getExtraInfo().get(decode(new byte[]{}, 179)));
            }

            // Stored by slot key so AdRegisterCallback can read it on registration and releaseAd
            // can send a loss notice for it.
            loader.adViews.put(adItem.getKey(), adView);
            // 渠道流水
            if (adView != null) {
                String downInfoUrl = adView.getApkInfoUrl();
                String line2 = decode(new byte[]{}, 46) + downInfoUrl;
                LogUtils.debugTagged(TextCipher.decode(new byte[]{}, 132), line2);

                // Bidding slots report the view's own eCPM as the price. Other slots report the
                // configured floor price. Both are passed as strings.
                if (adItem.isBidding()) {
                    ReportManager.addRecord(adItem, downInfoUrl, adView.getECPM() + "");
                } else {
                    ReportManager.addRecord(adItem, downInfoUrl, adItem.getFloorPrice() + "");
                }
            }

            assert adView != null;

            // 视频类广告设置视频监听
            if (adView.getBoundData().getAdPatternType() == 2) {
                line = decode(new byte[]{}, 86) + adItem.getKey();
                LogUtils.logDebug(TextCipher.decode(new byte[]{}, 201), line);
                adView.preloadVideo();
                adView.setMediaListener(new NativeExpressVideoListener(this));
            }

            adView.render();
        } else {
            LogUtils.debugMessage(decode(new byte[]{}, 189), decode(new byte[]{}, 81));
            adItem.onError("", decode(new byte[]{}, 71));
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        LogUtils.logDebug(decode(new byte[]{}, 185), TextCipher.decode(new byte[]{}, 197));
        adItem.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        LogUtils.logDebug(TextCipher.decode(new byte[]{}, 126), decode(new byte[]{}, 140));
        adItem.onError("", decode(new byte[]{}, 190));
    }

    @Override
    public void onRenderSuccess(final NativeExpressADView expressView) {
        String line = TextCipher.decode(new byte[]{}, 8) + expressView.getHeight();
        LogUtils.logDebug(decode(new byte[]{}, 19), line);
        // The view's size is recorded and the view becomes the NativeAd's media before the
        // register, close and bid callbacks are attached.
        NativeAdHelper.recordExpressViewSize(nativeAd, expressView);
        nativeAd.setMediaView(expressView);
        // 广告视图注册回调
        nativeAd.setRegisterCallback(new AdRegisterCallback(this, expressView));
        // 广告关闭
        adItem.setCloseCallback(new AdItem.AdCloseCallback() {
            @Override
            public void nativeClose() {
                // Destroys the SDK view when the slot closes the ad itself.
                expressView.destroy();
                LogUtils.logDebug(TextCipher.decode(new byte[]{}, 146), TextCipher.decode(new byte[]{}, 56));
            }
        });
        // Bidding slots wait for AdWinCallback.onWin before showing. An eCPM of -1 counts as a
        // failed bid and goes to onError; any other value is submitted through onBidSuccess.
        // Non-bidding slots show immediately.
        if (adItem.isBidding()) {
            adItem.setBidCallback(new AdWinCallback(this, expressView));
            if (expressView.getECPM() == -1) {
                adItem.onError("", decode(new byte[]{}, 84));
            } else {
                adItem.onBidSuccess(expressView.getECPM());
            }
        } else {
            adItem.showWith(nativeAd);
        }
    }

}
