/*
 * Loads and shows rewarded video ads through the SDK's RewardVideoAd, keeping one instance per
 * AdItem in loadedAds under the item's id from loadAd until showAd or a load failure. loadAd
 * builds each instance with a listener that forwards SDK events to the AdItem. For bidding items
 * the loaded eCPM is submitted as a bid, and the win or fail callback decides readiness. showAd
 * records currentAd, which later gates loadAd: while that ad has timed out, non-bidding requests
 * wait in pendingAds and are loaded one at a time as ads close. The rewarded flag is shared by all
 * ads and reset on each show.
 */
package ad.express.interstitial;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.ads.baidu.BaiduAdapter;
import com.kit.util.TextCodec;

import java.util.ArrayList;
import java.util.List;

import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import ad.image.RemoteConfigManager;
import app.storage.LogUtils;
import ad.support.text.codec.decoder.StringDecoder;

public class RewardAdLoader extends BiddingFailReporter {
    /**
     * Last ad passed to showAd; loadAd defers or drops new requests while this ad's status is
     * AD_STATUS_TIMEOUT.
     */
    public AdItem currentAd;
    public SparseArray<RewardVideoAd> loadedAds = new SparseArray<>();
    public List<AdItem> pendingAds = new ArrayList<>();
    /**
     * One flag for every instance: cleared in onAdShow, set by a verified reward, and read in
     * onAdClose to choose between a rewarded close and a show failure.
     */
    public boolean rewarded = false;

    /**
     * Despite its name, this queues nothing; it only hands the item and loadedAds to the inherited
     * reportBiddingFailure.
     */
    public void enqueueAd(final AdItem adItem) {
        reportBiddingFailure(loadedAds, adItem);
    }

    public void loadAd(final AdItem adItem) {
        LogUtils.logDebug(BaiduAdapter.TAG, TextCodec.decode(new byte[]{}, 77) + adItem.getId());
        if (currentAd != null && (currentAd != null && currentAd.getStatus() == AdItem.AD_STATUS_TIMEOUT)) {
            // Bidding items are dropped here rather than queued, so no load or failure callback
            // ever fires for them.
            if (!adItem.isBidding()) {
                pendingAds.add(adItem);
            }
            return;
        }
        RewardVideoAd rewardVideoAd = new RewardVideoAd(AdManager.getInstance().getApplication(), adItem.getPlacementId(), new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logDebug(BaiduAdapter.TAG, TextCodec.decode(new byte[]{}, 101));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logDebug(BaiduAdapter.TAG, TextCodec.decode(new byte[]{}, 64));
            }

            @Override
            public void playCompletion() {
                LogUtils.logDebug(BaiduAdapter.TAG, TextCodec.decode(new byte[]{}, 138));
            }

            @Override
            public void onAdShow() {
                LogUtils.logDebug(BaiduAdapter.TAG, TextCodec.decode(new byte[]{}, 47));
                adItem.notifyShow();
                rewarded = false;
                Inspent.tjShowEvent(adItem);
            }

            @Override
            public void onAdClick() {
                LogUtils.logDebug(BaiduAdapter.TAG, TextCodec.decode(new byte[]{}, 43));
                adItem.notifyClick();
            }

            @Override
            public void onAdClose(float v) {
                LogUtils.logDebug(BaiduAdapter.TAG, TextCodec.decode(new byte[]{}, 164));
                if (rewarded) {
                    adItem.notifyRewardedClose();
                } else {
                    adItem.notifyShowFailed("", TextCodec.decode(new byte[]{}, 149));
                }
                adItem.notifyClose();
                // Loads the oldest pending item before removing it. If loadAd queues it again
                // because currentAd is still timed out, it is appended first, so the queue rotates
                // instead of shrinking.
                if (pendingAds.size() > 0) {
                    loadAd(pendingAds.get(0));
                    pendingAds.remove(0);
                }
            }

            @Override
            public void onAdFailed(String error) {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 42) + error);
                // Drops the failed instance so a later showAd for this id takes the show-failed
                // branch.
                loadedAds.remove(adItem.getId());
                adItem.notifyLoadFailed("", error);
            }

            @Override
            public void onAdSkip(float v) {

            }

            @Override
            public void onRewardVerify(boolean b) {
                LogUtils.logDebug(BaiduAdapter.TAG, TextCodec.decode(new byte[]{}, 221) + b);
                if (b) {
                    rewarded = true;
                    adItem.notifyReward();
                }
            }

            @Override
            public void onAdLoaded() {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 59));
                adItem.notifyLoaded();
                if (adItem.isBidding()) {
                    // The instance was put into loadedAds before load() was called, so it can be
                    // found here by id.
                    RewardVideoAd ad = loadedAds.get(adItem.getId());
                    adItem.setBidCallback(new AdItem.AdBidCallback() {
                        @Override
                        public void onWin() {
                            adItem.notifyReady();
                        }

                        @Override
                        public void onFail() {
                            reportBiddingFailure(loadedAds, adItem);
                        }
                    });
                    if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                        // Integer.parseInt throws NumberFormatException if the eCPM level is not a
                        // plain integer; for example, "12.5" would throw.
                        int ecpm = Integer.parseInt(ad.getECPMLevel());
                        Inspent.tjEvent(adItem, "" + ecpm);
                        adItem.submitBidPrice(ecpm);
                    } else {
                        adItem.notifyLoadFailed("", TextCodec.decode(new byte[]{}, 169));
                    }
                } else {
                    // Non-bidding items report their configured price and become ready at once,
                    // without waiting for a bid result.
                    Inspent.tjEvent(adItem, "" + adItem.getPrice());
                    adItem.notifyReady();
                }
            }
        }, false);
        loadedAds.put(adItem.getId(), rewardVideoAd);
        rewardVideoAd.load();
    }

    public void showAd(AdItem adItem) {
        this.currentAd = adItem;
        RewardVideoAd rewardVideoAd = loadedAds.get(adItem.getId());
        if (rewardVideoAd != null) {
            if (adItem.isBidding()) {
                // Only bidding items with a non-empty eCPM level report a win to the SDK, and the
                // level is mapped through RemoteConfigManager.toBidPrice first.
                if(!TextUtils.isEmpty(rewardVideoAd.getECPMLevel())) {
                    int ecpm = RemoteConfigManager.toBidPrice(Integer.valueOf(rewardVideoAd.getECPMLevel()));
                    rewardVideoAd.biddingSuccess(BiddingFailReporter.buildParams(StringDecoder.decode(new byte[]{}, 38), true, ecpm), null);
                }
            }
            rewardVideoAd.show();
        } else {
            adItem.notifyShowFailed(StringDecoder.decode(new byte[]{}, 99), TextCodec.decode(new byte[]{}, 26));
        }
        // The entry is removed whether or not show() ran, so a second showAd for the same item
        // reaches the show-failed branch.
        loadedAds.remove(adItem.getId());
    }
}
