/*
 * Loads and shows full-screen video ads through the Baidu SDK, passing its callbacks on to each
 * AdItem. requestAd builds an SDK ad, stores it in loadedAds under the item's ad id and starts
 * loading. When loading finishes, the item either submits a bid price and waits for the result, or
 * is marked ready at once. showAd takes the stored ad out of loadedAds, plays it and records the
 * item as currentAd, which later gates requestAd; items the gate refuses wait in waitingAds until
 * an ad closes.
 */
package ad.express.interstitial;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.ads.baidu.BaiduAdapter;
import com.kit.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import ad.core.slot.AdManager;
import app.storage.LogUtils;
import ad.core.slot.AdItem;
import ad.image.RemoteConfigManager;
import ad.util.text.codec.StringDecoder;

/**
 * 广告播放中，同一时刻只能允许有一个广告展示，当前广告没有结束，如果又收到新的广告，
 * 需要先缓存，等当前广告结束后，再播放
 */
public class FullScreenAdLoader extends BiddingFailReporter {
    //保存上一次当前正在播放的广告
    public AdItem currentAd;

    //保存已加载的广告
    public SparseArray<FullScreenVideoAd> loadedAds = new SparseArray<>();
    //收到新的广告加载后，缓存到该列表中，等当前的广告播放结束后，再播放
    public List<AdItem> waitingAds = new ArrayList<AdItem>();

    /**
     * Loading is skipped only when currentAd exists and its status equals AD_STATUS_TIMEOUT; then
     * a non-bidding item is queued, while a bidding item is neither loaded nor queued.
     */
    public void requestAd(final AdItem item) {
        //当前广告为空或者状态不为5，则直接加载新的广告
        if (currentAd == null || currentAd.getStatus() != AdItem.AD_STATUS_TIMEOUT) {
            //新的广告加载成功后，出价广告需要等竞价结果，其他情况下，可直接播放，无需等待
            FullScreenVideoAd fullScreenVideoAd = new FullScreenVideoAd(AdManager.getInstance().getApplication(), item.getPlacementId(), new FullScreenVideoAd.FullScreenVideoAdListener() {
                @Override
                public void onAdShow() {
                    item.notifyShow();
                    LogUtils.logDebug(BaiduAdapter.TAG, StringUtil.decode(new byte[]{}, 52));
                    //上报广告展示事件
                    Inspent.tjShowEvent(item);
                }

                @Override
                public void onAdClick() {
                    //点击广告回调
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 97));
                    item.notifyClick();
                }

                @Override
                public void onAdClose(float v) {
                    //广告关闭回调
                    LogUtils.logDebug(BaiduAdapter.TAG, StringUtil.decode(new byte[]{}, 223));
                    item.notifyClose();
                    item.notifyComplete();
                    // The head is read before it is removed: with [A, B], if requestAd queues A
                    // again the list becomes [A, B, A], and remove(0) leaves [B, A], so A moves to
                    // the back.
                    if (waitingAds.size() > 0) {
                        requestAd(waitingAds.get(0));
                        waitingAds.remove(0);
                    }
                }

                @Override
                public void onAdFailed(String s) {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 11) + s);
                    // With the stored ad gone, a later showAd for this item reports a show
                    // failure.
                    loadedAds.remove(item.getAdId());
                    item.notifyLoadFail("", s);
                }

                @Override
                public void onVideoDownloadSuccess() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 186));
                }

                @Override
                public void onVideoDownloadFailed() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringUtil.decode(new byte[]{}, 144));
                }

                @Override
                public void playCompletion() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 16));
                }

                @Override
                public void onAdSkip(float v) {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 119));
                }

                @Override
                public void onAdLoaded() {
                    LogUtils.logDebug(BaiduAdapter.TAG, StringUtil.decode(new byte[]{}, 252));
                    item.notifyLoaded();
                    //若为竞价模式，需要上报竞价价格，只有竞价成功后才需要继续展示，否则直接丢弃
                    if (item.isBidding()) {
                        // The ad is found here because requestAd stores it before calling load().
                        FullScreenVideoAd ad = loadedAds.get(item.getAdId());
                        // Set before the price is submitted: a win marks the item ready, and a
                        // loss hands loadedAds and the item to reportBiddingFailure.
                        item.setBidCallback(new AdItem.AdBidCallback() {
                            @Override
                            public void onWin() {
                                item.notifyReady();
                            }

                            @Override
                            public void onFail() {
                                reportBiddingFailure(loadedAds, item);
                            }
                        });
                        if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                            // The eCPM level is text, so "120" becomes 120; a missing ad or empty
                            // level fails the load instead.
                            int price = Integer.parseInt(ad.getECPMLevel());
                            Inspent.tjEvent(item, String.valueOf(price));
                            item.submitBidPrice(price);
                        } else {
                            item.notifyLoadFail("", StringDecoder.decode(new byte[]{}, 95));
                        }
                    } else {
                        Inspent.tjEvent(item, String.valueOf(item.getPrice()));
                        item.notifyReady();
                    }
                }
            }, false);
            // Stored before load() so the callbacks can look it up; an item with the same ad id
            // replaces the earlier entry.
            loadedAds.put(item.getAdId(), fullScreenVideoAd);
            fullScreenVideoAd.load();
        } else if (item.isBidding() != true) {
            waitingAds.add(item);
        }
    }

    public void showAd(AdItem item) {
        // Set even when no ad is stored, so requestAd's gate checks this item's status from now
        // on.
        currentAd = item;
        FullScreenVideoAd ad = loadedAds.get(item.getAdId());
        if (ad != null) {
            if (item.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                int price = Integer.parseInt(ad.getECPMLevel());
                // Only a bidding item with a non-empty level reports a win, and it uses the
                // adjusted price, not the raw level.
                price = RemoteConfigManager.adjustPrice(price);
                ad.biddingSuccess(BiddingFailReporter.buildParams(StringUtil.decode(new byte[]{}, 16), true, price), null);
            }
            ad.show();
        } else {
            item.notifyShowFail(StringDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 208));
        }
        // Removed whether or not the ad showed, so each stored ad is played by showAd at most
        // once.
        loadedAds.remove(item.getAdId());
    }

    public void releaseAd(AdItem item) {
        // Takes the same step as a lost bid.
        reportBiddingFailure(loadedAds, item);
    }
}
