/*
 * Manages interstitial ads from the ad SDK, one per AdItem, keyed by the item's ad id. loadAd
 * creates an ad, caches it and attaches a load listener whose callbacks report readiness, bids,
 * failures, exposure and clicks back to the item. showAd later takes the cached ad out, reports a
 * bid win if needed, and shows it. While the current item is timed out, non-bidding loads wait in
 * a queue, and each ad close takes one item from it.
 */
package ad.express.interstitial;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.ads.baidu.BaiduAdapter;
import com.kit.strings.util;

import java.util.ArrayList;
import java.util.List;

import ad.image.RemoteConfigManager;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import ad.core.slot.AdContext;
import app.storage.LogUtils;
import app.support.text.codec.StringDecoder;

//百度插屏广告管理
public class ExpressInterstitialManager extends BiddingFailReporter {

    /**
     * Loaded ads keyed by item ad id; showAd and onAdFailed remove entries, so each cached ad is
     * shown at most once.
     */
    public SparseArray<ExpressInterstitialAd> adCache = new SparseArray<>();
    /**
     * Non-bidding items deferred by loadAd, served first-in first-out from onAdClose.
     */
    public List<AdItem> pendingAds = new ArrayList<>();

    /**
     * Last item passed to showAd; loadAd checks its status to decide whether to defer a request.
     */
    public AdItem currentItem;

    public ExpressInterstitialManager() {
    }

    /**
     * Shows the ad cached for this item on the context's activity. For a bidding item with a
     * non-empty eCPM level, it first converts the level through RemoteConfigManager and reports
     * the win to the ad. Without a cached ad it reports an error instead.
     */
    public void showAd(final AdItem item, final AdContext resIds) {
        currentItem = item;

        ExpressInterstitialAd interstitialAd = adCache.get(item.getAdId());
        if (interstitialAd != null) {
            if (item.isBidding()) {
                String ecpmLevel = interstitialAd.getECPMLevel();
                if (!TextUtils.isEmpty(ecpmLevel)) {

                    int newEcpm = RemoteConfigManager.convertEcpm(Integer.valueOf(ecpmLevel));
                    interstitialAd.biddingSuccess(buildParams(util.decode(new byte[]{}, 46), true, newEcpm), null);

                }
            }
            interstitialAd.show(resIds.getActivity());

        } else {
            item.reportError(util.decode(new byte[]{}, 33), util.decode(new byte[]{}, 246));
        }
        // Removal happens on both paths, so a second showAd for the same id finds nothing and
        // reports an error.
        adCache.remove(item.getAdId());
    }

    public void loadAd(final AdItem item) {
        // while the current ad has status 5, non-bidding requests wait in the queue
        if (currentItem != null && (currentItem == null || currentItem.getStatus() == AdItem.AD_STATUS_TIMEOUT)) {
            // Bidding items that arrive in this state are neither queued nor loaded.
            if (!item.isBidding()) {
                pendingAds.add(item);
            }
            return;
        }

        // The ad is built with whichever activity AdManager reports as current at load time, while
        // showAd uses the activity from its context.
        ExpressInterstitialAd interstitialAd = new ExpressInterstitialAd(AdManager.getManager().getCurrentActivity(), item.getPlacementId());
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onAdCacheFailed() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 213));
                item.reportFailure("", StringDecoder.decode(new byte[]{}, 123));
            }

            @Override
            public void onAdCacheSuccess() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 17) + item.getAdId());
                if (item.isBidding()) {

                    final ExpressInterstitialAd interstitialAd = adCache.get(item.getAdId());

                    // Losing the auction hands the shared cache and item to reportBiddingFailure;
                    // winning marks the item ready, so a bidding item becomes ready only through
                    // this callback.
                    item.setBidCallback(new AdItem.AdBidCallback() {
                        @Override
                        public void onFail() {
                            reportBiddingFailure(adCache, item);
                        }

                        @Override
                        public void onWin() {
                            item.notifyReady();
                        }
                    });

                    // The eCPM level string is parsed as the bid price; if the ad is missing or
                    // its level is empty, the item gets a failure instead of a bid.
                    if (interstitialAd != null && !TextUtils.isEmpty(interstitialAd.getECPMLevel())) {
                        int ecpm = Integer.parseInt(interstitialAd.getECPMLevel());
                        item.setEcpm(ecpm);
                    } else {
                        item.reportFailure("", util.decode(new byte[]{}, 221));
                    }

                } else {
                    item.notifyReady();
                }
            }

            @Override
            public void onAdFailed(int i, String s) {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 105) + s);
                // Dropping the cache entry makes a later showAd for this item report an error
                // rather than show a failed ad.
                adCache.remove(item.getAdId());
                item.reportFailure("" + i, s);
            }

            @Override
            public void onADLoaded() {
                item.markLoaded();
                if (item.isBidding()) {
                    // For bidding items the tracking event carries the parsed SDK level, so a
                    // level of "035" is sent as "35"; other items send their own eCPM.
                    if (TextUtils.isEmpty(adCache.get(item.getAdId()).getECPMLevel())) {
                        LogUtils.debugMessage(BaiduAdapter.TAG, util.decode(new byte[]{}, 11));
                    } else {
                        Inspent.tjEvent(item, Integer.parseInt(adCache.get(item.getAdId()).getECPMLevel()) + "");
                    }
                } else {
                    Inspent.tjEvent(item, item.getEcpm() + "");
                }
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 175));
            }

            @Override
            public void onNoAd(int i, String s) {
                LogUtils.logDebug(BaiduAdapter.TAG, i + StringDecoder.decode(new byte[]{}, 136) + s);
            }

            @Override
            public void onADExposed() {
                item.recordExposure();

                Inspent.tjShowEvent(item);
            }

            @Override
            public void onADExposureFailed() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 125));
            }

            @Override
            public void onAdClick() {
                LogUtils.logDebug(BaiduAdapter.TAG, util.decode(new byte[]{}, 98));
                item.onClick();

            }

            @Override
            public void onAdClose() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 173));
                item.onClosed();
                item.onDismissed();
                // Only one queued item is loaded per close. Loading happens before removal, so if
                // loadAd queues the item again it lands at the end, and remove(0) drops its
                // original slot at the head.
                if (pendingAds.size() > 0) {
                    loadAd(pendingAds.get(0));
                    pendingAds.remove(0);
                }
            }

            @Override
            public void onLpClosed() {
                LogUtils.logDebug(BaiduAdapter.TAG, util.decode(new byte[]{}, 87));
            }
        });

        // Caching before load() lets the callbacks, which look the ad up by id, find it.
        adCache.put(item.getAdId(), interstitialAd);
        interstitialAd.load();
        LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 163) + item.getAdId());
    }

    /**
     * Releasing an item goes through the same reporting path as a lost bid, using the shared
     * cache.
     */
    public void releaseAd(AdItem item) {
        reportBiddingFailure(adCache, item);
    }
}
