/*
 * Routes ad requests to one of six ad loaders or managers according to the item's type string.
 * loadAD starts a load, openAD shows an ad, clearTimeOutAd passes an expired item back to its
 * loader, and closeAD acts on a single type only. Each type is resolved in two steps: first a hash
 * switch with an equals check picks an index, then a second switch calls the loader for that
 * index. The loader fields are assigned only in init, so init must run before any of these
 * dispatch methods.
 */
package com.ads.baidu;

import android.app.Activity;

import com.k.y.StringUtil;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.BaseAdAdapter;
import ad.core.slot.ParamStore;
import ad.express.interstitial.BaiduAdInitializer;
import ad.express.interstitial.ExpressAdLoader;
import ad.express.interstitial.ExpressInterstitialManager;
import ad.express.interstitial.FeedAdLoader;
import ad.express.interstitial.FullScreenAdLoader;
import ad.express.interstitial.RewardAdLoader;
import ad.express.interstitial.SplashAdLoader;
import ad.express.interstitial.SplashAdManager;
import app.sdk.core.common.base.logbackend.LogHelper;
import app.storage.MainThreadUtils;
import app.text.codec.core.impl.StringDecoder;

public class BaiduAdapter extends BaseAdAdapter {

    /**
     * Log tag used by loadAD, loadAdSource, openAD and openSplash.
     */
    public static String TAG = "ad-baidu";
    private static final String adapterName = StringDecoder.decode(new byte[]{}, 220);

    /**
     * Each of the six loader fields is null until init assigns it, so a dispatch that reaches a
     * loader before init throws NullPointerException.
     */
    private FeedAdLoader baiduNative;
    private SplashAdLoader baiduSplash;
    private ExpressInterstitialManager baiduPlaque;

    private ExpressAdLoader baiduNativeModel;
    private FullScreenAdLoader baiduPlaqueVideo;
    private RewardAdLoader baiduRewardVideo;

    private boolean inited;

    /**
     * Performs no checks, so every item passes unchanged.
     */
    @Override
    public void checkAD(AdItem ad) {
    }

    /**
     * Requires a non-null type, because hashCode is called on it directly; types that match no
     * case leave index at -1 and nothing is released.
     */
    @Override
    public void clearTimeOutAd(AdItem ad) {
        String type = ad.getType();
        // Ad types are matched by hash first, then by their decoded name
        int index;
        switch (type.hashCode()) {
            case -985760068:
                index = type.equals(StringDecoder.decode(new byte[]{}, 240)) ? 0 : -1;
                break;
            case -895866265:
                index = type.equals(StringUtil.decode(new byte[]{}, 81)) ? 1 : -1;
                break;
            case 108417:
                index = type.equals(StringDecoder.decode(new byte[]{}, 111)) ? 2 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decode(new byte[]{}, 167)) ? 3 : -1;
                break;
            case 115328330:
                index = type.equals(StringDecoder.decode(new byte[]{}, 142)) ? 4 : -1;
                break;
            case 433879839:
                index = type.equals(StringDecoder.decode(new byte[]{}, 88)) ? 5 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Each index hands the item to the loader for that type, using that loader's own method
        // for expired items.
        switch (index) {
            case 0:
                baiduPlaque.releaseAd(ad);
                break;
            case 1:
                baiduSplash.attachRequest(ad);
                break;
            case 2:
                baiduNative.updateCache(ad);
                break;
            case 3:
                baiduRewardVideo.enqueueAd(ad);
                break;
            case 4:
                baiduNativeModel.updateCache(ad);
                break;
            case 5:
                baiduPlaqueVideo.releaseAd(ad);
                break;
            default:
                break;
        }
    }

    @Override
    public void closeAD(AdItem ad) {
        String type = ad.getType();
        if (!type.equals(StringDecoder.decode(new byte[]{}, 64))) {
            LogHelper.logWarning(StringUtil.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 82));
        } else {
            baiduNative.closeAd(ad);
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 8);
    }

    @Override
    public boolean init(final Activity activity) {
        baiduNative = new FeedAdLoader();
        baiduSplash = new SplashAdLoader();
        baiduPlaque = new ExpressInterstitialManager();

        baiduRewardVideo = new RewardAdLoader();
        baiduPlaqueVideo = new FullScreenAdLoader();
        baiduNativeModel = new ExpressAdLoader();
        super.init(activity);
        return true;
    }

    @Override
    public void loadAD(final AdItem adParam) {
        String adType = adParam.getType();
        LogHelper.logWarning(TAG, StringDecoder.decode(new byte[]{}, 160) + adType);
        int index;
        switch (adType.hashCode()) {
            case -985760068:
                index = adType.equals(StringDecoder.decode(new byte[]{}, 40)) ? 0 : -1;
                break;
            case -895866265:
                index = adType.equals(StringUtil.decode(new byte[]{}, 116)) ? 1 : -1;
                break;
            case 108417:
                index = adType.equals(StringUtil.decode(new byte[]{}, 171)) ? 2 : -1;
                break;
            case 112202875:
                index = adType.equals(StringUtil.decode(new byte[]{}, 21)) ? 3 : -1;
                break;
            case 115328330:
                index = adType.equals(StringDecoder.decode(new byte[]{}, 252)) ? 4 : -1;
                break;
            case 433879839:
                index = adType.equals(StringDecoder.decode(new byte[]{}, 99)) ? 5 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Stays null for the immediate loads, which is how the check below tells the two paths
        // apart.
        Runnable loadRunnable = null;
        switch (index) {
            case 0:
                baiduPlaque.loadAd(adParam);
                break;
            case 1:
                // adParam is final so that these anonymous runnables can capture it.
                loadRunnable = new Runnable() {
                    @Override
                    public void run() {
                        baiduSplash.loadSplashAd(adParam);
                    }
                };
                break;
            case 2:
                baiduNative.requestAd(adParam);
                break;
            case 3:
                loadRunnable = new Runnable() {
                    @Override
                    public void run() {
                        baiduRewardVideo.loadAd(adParam);
                    }
                };
                break;
            case 4:
                baiduNativeModel.loadAd(adParam);
                break;
            case 5:
                loadRunnable = new Runnable() {
                    @Override
                    public void run() {
                        baiduPlaqueVideo.requestAd(adParam);
                    }
                };
                break;
            default:
                // Unmatched types are reported as a failure to the item itself, with an empty
                // first argument.
                adParam.reportFail("", StringDecoder.decode(new byte[]{}, 21));
        }
        if (loadRunnable != null) {
            // Deferred loads are posted through MainThreadUtils.postDelayed2 with a delay argument
            // of 500.
            MainThreadUtils.postDelayed2(loadRunnable, 500);
        }
    }

    @Override
    public void loadAdSource(ParamStore paramStore) {
        LogHelper.logWarning(TAG, StringUtil.decode(new byte[]{}, 191));
        BaiduAdInitializer.init(paramStore.getTertiary());
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void openAD(AdItem ad, AdContext activity) {
        String type = ad.getType();
        LogHelper.logWarning(TAG, StringDecoder.decode(new byte[]{}, 210) + type + StringUtil.decode(new byte[]{}, 243) + ad.getAdSlotId());
        int index;
        switch (type.hashCode()) {
            case -985760068:
                index = type.equals(StringUtil.decode(new byte[]{}, 79)) ? 0 : -1;
                break;
            case -895866265:
                index = type.equals(StringUtil.decode(new byte[]{}, 233)) ? 1 : -1;
                break;
            case 108417:
                index = type.equals(StringDecoder.decode(new byte[]{}, 3)) ? 2 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decode(new byte[]{}, 23)) ? 3 : -1;
                break;
            case 433879839:
                index = type.equals(StringUtil.decode(new byte[]{}, 200)) ? 4 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                baiduPlaque.showAd(ad, activity);
                break;
            case 1:
                baiduSplash.showSplash(ad, activity);
                break;
            case 2:
                // native ads are not opened here
                break;
            case 3:
                baiduRewardVideo.showAd(ad);
                break;
            case 4:
                baiduPlaqueVideo.showAd(ad);
                break;
            default:
                // Unmatched types report a show failure on the item, with an empty first argument.
                ad.reportShowFail("", StringUtil.decode(new byte[]{}, 7));
        }
    }

    @Override
    public void openSplash(String channel, String slotId, String adModel, String imei) {
        LogHelper.logWarning(TAG, StringDecoder.decode(new byte[]{}, 224) + channel);
        SplashAdManager.getInstance().loadSplashAd(channel, slotId, adModel);
    }

}
