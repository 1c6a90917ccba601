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
import ad.banner.express.DrawAdLoader;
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
    private DrawAdLoader headlineDraw;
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
            headlineBanner.clearTimeout(ad);
        } else if (type.equals(TextCipher.decode(new byte[]{}, 221))
                || type.equals(TextCipher.decode(new byte[]{}, 161))) {
            mHeadlinePlaqueVideo.clearTimeout(ad);
        } else if (type.equals(TextCipher.decode(new byte[]{}, 245))) {
            SplashAdManager.getInstance().clearTimeout(ad);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 92))) {
            mHeadlineMsgNative.clearTimeout(ad);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 182))) {
            mHeadlineVideo.clearTimeout(ad);
        } else if (type.equals(TextCipher.decode(new byte[]{}, 46))) {
            headlineMsgModel.clearTimeout(ad);
        }
    }

    @Override
    public void closeAD(AdItem ad) {
        String type = ad.getType();
        LogUtils.logDebug(TAG, TextCipher.decode(new byte[]{}, 20) + type + StringDecoder.decode(new byte[]{}, 145) + ad.getPositionId());
        if (type.equals(StringDecoder.decode(new byte[]{}, 174))) {
            mHeadlineNative.closeExpress(ad);
        } else if (type.equals(TextCipher.decode(new byte[]{}, 123))) {
            mHeadlineNative.closeRender(ad);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 172))) {
            mHeadlineNative.closeNative(ad);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 82))) {
            headlineBanner.close(ad);
        } else if (type.equals(TextCipher.decode(new byte[]{}, 223))
                || type.equals(StringDecoder.decode(new byte[]{}, 153))) {
            mHeadlinePlaqueVideo.close(ad);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 84))) {
            SplashAdManager.getInstance().close(ad);
        } else if (type.equals(TextCipher.decode(new byte[]{}, 114))) {
            mHeadlineMsgNative.close(ad);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 41))) {
            headlineDraw.close(ad);
        } else if (type.equals(TextCipher.decode(new byte[]{}, 44))) {
            mHeadlineVideo.close(ad);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 25))) {
            headlineMsgModel.close(ad);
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
            mHeadlineNative.loadExpress(ad);
        } else if (adType.equals(TextCipher.decode(new byte[]{}, 161))
                || adType.equals(StringDecoder.decode(new byte[]{}, 228))) {
            // known types that are not loaded by this adapter
        } else if (adType.equals(TextCipher.decode(new byte[]{}, 1))) {
            mHeadlineNative.loadNative(ad);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 206))) {
            headlineBanner.load(ad);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 165))
                || adType.equals(TextCipher.decode(new byte[]{}, 19))) {
            mHeadlinePlaqueVideo.load(ad);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 61))) {
            SplashAdManager.getInstance().load(ad);
        } else if (adType.equals(TextCipher.decode(new byte[]{}, 222))) {
            mHeadlineMsgNative.load(ad);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 174))) {
            headlineDraw.load(ad);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 48))) {
            mHeadlineVideo.load(ad);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 254))) {
            headlineMsgModel.load(ad);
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
            mHeadlineNative.showExpress(ad, adContext);
        } else if (adType.equals(TextCipher.decode(new byte[]{}, 3))) {
            mHeadlineNative.showRender(ad, adContext);
        } else if (adType.equals(TextCipher.decode(new byte[]{}, 126))) {
            mHeadlineNative.showNative(ad, adContext);
        } else if (adType.equals(TextCipher.decode(new byte[]{}, 150))) {
            headlineBanner.show(ad, adContext);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 21))
                || adType.equals(StringDecoder.decode(new byte[]{}, 164))) {
            mHeadlinePlaqueVideo.show(ad, adContext);
        } else if (adType.equals(TextCipher.decode(new byte[]{}, 210))) {
            SplashAdManager.getInstance().show(ad, adContext);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 148))) {
            mHeadlineVideo.show(ad, adContext);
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
        headlineDraw = new DrawAdLoader();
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
