package com.elvarel.entry;

import android.app.Activity;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.Inspent;
import com.codec.text.TextCipher;
import com.velraria.DeviceInfo;

import app.storage.LogUtils;
import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.BaseAdAdapter;
import ad.core.slot.ParamStore;
import ad.banner.express.AdSdkInitializer;
import ad.banner.express.BannerAdManager;
import ad.banner.express.DrawFeedAdLoader;
import ad.banner.express.FeedAdController;
import ad.banner.express.FeedAdLoader;
import ad.banner.express.FullScreenVideoLoader;
import ad.banner.express.NativeAdManager;
import ad.banner.express.NativeExpressLoader;
import ad.banner.express.RewardVideoManager;
import ad.banner.express.SplashAdController;
import ad.banner.express.SplashAdManager;
import ad.text.codec.cipher.impl.StringDecoder;

public class HeadlineAdAdapter extends BaseAdAdapter {
    public static String TAG = "ad-headline";
    public static final String adapterName = StringDecoder.decode(new byte[]{}, 245);
    private FeedAdLoader mHeadlineMsgNative;
    private FullScreenVideoLoader mHeadlinePlaqueVideo;
    private RewardVideoManager mHeadlineVideo;
    private NativeAdManager mHeadlineNative;
    private NativeExpressLoader headlineMsgModel;
    private DrawFeedAdLoader headlineDraw;
    private BannerAdManager headlineBanner;

    private SharedPreferences sp;
    private SharedPreferences.Editor edit;


    @Override
    public void checkAD(AdItem ad) {
    }

    @Override
    public void clearTimeOutAd(AdItem ad) {
        String type = ad.getType();
        if (type.equals(StringDecoder.decode(new byte[]{}, 226))) {
            headlineBanner.reportLossAndRemove(ad);
        } else if (type.equals(TextCipher.decode(new byte[]{}, 221))
                || type.equals(TextCipher.decode(new byte[]{}, 161))) {
            mHeadlinePlaqueVideo.reportLoss(ad);
        } else if (type.equals(TextCipher.decode(new byte[]{}, 245))) {
            SplashAdManager.getInstance().discardSplashAd(ad);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 92))) {
            mHeadlineMsgNative.releaseAd(ad);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 182))) {
            mHeadlineVideo.releaseOnLoss(ad);
        } else if (type.equals(TextCipher.decode(new byte[]{}, 46))) {
            headlineMsgModel.reportLoss(ad);
        }
    }

    @Override
    public void closeAD(AdItem ad) {
        String type = ad.getType();
        LogUtils.logDebug(TAG, TextCipher.decode(new byte[]{}, 20) + type + StringDecoder.decode(new byte[]{}, 145) + ad.getPositionId());
        if (type.equals(StringDecoder.decode(new byte[]{}, 174))) {
            mHeadlineNative.onAdShown(ad);
        } else if (type.equals(TextCipher.decode(new byte[]{}, 123))) {
            mHeadlineNative.removeAd(ad);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 172))) {
            mHeadlineNative.release(ad);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 82))) {
            headlineBanner.destroyAd(ad);
        } else if (type.equals(TextCipher.decode(new byte[]{}, 223))
                || type.equals(StringDecoder.decode(new byte[]{}, 153))) {
            mHeadlinePlaqueVideo.dismiss(ad);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 84))) {
            SplashAdManager.getInstance().removeSplashView(ad);
        } else if (type.equals(TextCipher.decode(new byte[]{}, 114))) {
            mHeadlineMsgNative.cancelAd(ad);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 41))) {
            headlineDraw.preloadAd(ad);
        } else if (type.equals(TextCipher.decode(new byte[]{}, 44))) {
            mHeadlineVideo.removeAd(ad);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 25))) {
            headlineMsgModel.onAdClose(ad);
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 42);
    }

    @Override
    public void loadAD(AdItem ad) {

        String adType = ad.getType();
        Inspent.setAdStyle(ad.getAdTag(), ad.getType());
        LogUtils.logDebug(TAG, TextCipher.decode(new byte[]{}, 247) + adType + StringDecoder.decode(new byte[]{}, 189) + ad.getAppKey() + StringDecoder.decode(new byte[]{}, 147) + ad.getUnitId());
        if (adType.equals(StringDecoder.decode(new byte[]{}, 92))) {
            mHeadlineNative.loadAd(ad, null);
        } else if (adType.equals(TextCipher.decode(new byte[]{}, 161))
                || adType.equals(StringDecoder.decode(new byte[]{}, 228))) {
            // known types that are not loaded by this adapter
        } else if (adType.equals(TextCipher.decode(new byte[]{}, 1))) {
            mHeadlineNative.loadFeedAd(ad);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 206))) {
            headlineBanner.loadBannerAd(ad);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 165))
                || adType.equals(TextCipher.decode(new byte[]{}, 19))) {
            mHeadlinePlaqueVideo.loadAd(ad);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 61))) {
            SplashAdManager.getInstance().loadSplashAd3(ad);
        } else if (adType.equals(TextCipher.decode(new byte[]{}, 222))) {
            mHeadlineMsgNative.loadFeedAd2(ad);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 174))) {
            headlineDraw.loadExpressAd(ad);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 48))) {
            mHeadlineVideo.loadAd(ad);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 254))) {
            headlineMsgModel.loadAd(ad);
        } else {
            // unsupported type: report failure
            ad.onLoadFailed((ad.getAdTag()), StringDecoder.decode(new byte[]{}, 188));
        }
    }

    @Override
    public void openAD(AdItem ad, AdContext adContext) {
        String adType = ad.getType();
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 6) + adType + StringDecoder.decode(new byte[]{}, 223) + ad.getPositionId());
        if (adType.equals(StringDecoder.decode(new byte[]{}, 45))) {
            mHeadlineNative.showAd(ad, adContext);
        } else if (adType.equals(TextCipher.decode(new byte[]{}, 3))) {
            mHeadlineNative.showAd(ad, adContext);
        } else if (adType.equals(TextCipher.decode(new byte[]{}, 126))) {
            mHeadlineNative.showLoaded(ad, adContext);
        } else if (adType.equals(TextCipher.decode(new byte[]{}, 150))) {
            headlineBanner.showBannerAd(ad, adContext);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 21))
                || adType.equals(StringDecoder.decode(new byte[]{}, 164))) {
            mHeadlinePlaqueVideo.showAd(ad, adContext);
        } else if (adType.equals(TextCipher.decode(new byte[]{}, 210))) {
            SplashAdManager.getInstance().showCachedSplash(ad, adContext);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 148))) {
            mHeadlineVideo.showAd(ad, adContext);
        }
    }

    @Override
    public void loadAdSource(ParamStore paramStore) {
        LogUtils.logDebug(TAG, TextCipher.decode(new byte[]{}, 158) + DeviceInfo.getStableId());
        AdSdkInitializer.getInstance().initSdk(paramStore.getTertiary());

    }

    @Override
    public boolean init(Activity activity) {
        mHeadlineVideo = new RewardVideoManager();
        mHeadlineMsgNative = new FeedAdLoader();
        mHeadlinePlaqueVideo = new FullScreenVideoLoader();
        mHeadlineNative = new NativeAdManager();
        headlineMsgModel = new NativeExpressLoader();
        headlineDraw = new DrawFeedAdLoader();
        headlineBanner = new BannerAdManager();
        super.init(activity);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return SplashAdManager.getInstance().splashActive | FeedAdController.getInstance().loaded;
    }

    @Override
    public void openSplash(String sid, String pid, String ssid, String adType) {
        if (adType.equals(TextCipher.decode(new byte[]{}, 161))) {
            SplashAdController.getInstance().showSplashAd(sid, pid, ssid);
        } else {
            FeedAdController.getInstance().requestAd(sid, pid, ssid);
        }
    }
}
