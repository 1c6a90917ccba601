/*
 * Loads and shows reward video ads for ad slots, keeping each loaded ad in a map keyed by slot id
 * until it is shown or fails. request passes that map to the base class's loadAd, while load
 * builds the ad with a listener that forwards show, click, reward, close and load events to the
 * slot. For bidding slots the loaded ad's ECPM level is reported as the bid and a lost bid reloads
 * the slot; non-bidding slots are reported as won at their own ECPM. show records the current
 * slot, confirms a bidding win before playing and drops the map entry, and closing an ad loads the
 * next queued slot.
 */
package ads.splash;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.app.AppConfig;
import com.strings.codec.StringDecoder;

import ads.base.util.text.codec.TextDecoder;
import ads.core.bid.EcpmUtil;
import ads.slot.AdBidInfo;
import ads.core.bid.slot.AdManager;
import ads.core.common.util.log.AdLog;

import java.util.ArrayList;
import java.util.List;

public class RewardVideoLoader extends AdLoaderBase {

    /**
     * 已加载的激励视频广告，按广告位 id 索引
     */
    public SparseArray<RewardVideoAd> ads = new SparseArray<>();
    /**
     * Slots held back while the current slot has type 5; each close takes one from the head.
     */
    public List<AdBidInfo> pending = new ArrayList<>();
    /**
     * Set by show and not cleared in this class, so load keeps checking the last shown slot.
     */
    public AdBidInfo current;
    /**
     * Reset on every show, set by a verified reward and read when the ad closes.
     */
    public boolean rewarded = false;

    /**
     * Hands the shared ad map to the base class, the same call a lost bid uses to reload.
     */
    public void request(AdBidInfo codeId) {
        loadAd(ads, codeId);
    }

    public void load(final AdBidInfo slot) {
        AdLog.i(AppConfig.TAG, TextDecoder.decode(new byte[]{}, 248) + slot.getId());
        // 当前广告处于状态 5 时，非竞价请求排入队列，竞价请求不处理
        if (current != null && (current == null || current.getType() == 5)) {
            if (!slot.isBidding()) {
                pending.add(slot);
            }
            return;
        }

        RewardVideoAd loader = new RewardVideoAd(AdManager.getInstance().getContext(), slot.getCodeId(),
                new RewardVideoAd.RewardVideoAdListener() {

                    @Override
                    public void onAdShow() {
                        AdLog.i(AppConfig.TAG, StringDecoder.decode(new byte[]{}, 209));
                        slot.onShown();
                        // Starts each play unrewarded so a reward from an earlier play does not
                        // count at this close.
                        rewarded = false;

                        Inspent.tjShowEvent(slot);
                    }



                    @Override
                    public void onVideoDownloadSuccess() {
                        AdLog.i(AppConfig.TAG, TextDecoder.decode(new byte[]{}, 17));
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        AdLog.i(AppConfig.TAG, TextDecoder.decode(new byte[]{}, 62));
                    }

                    @Override
                    public void playCompletion() {
                        AdLog.i(AppConfig.TAG, StringDecoder.decode(new byte[]{}, 56));
                    }

                    @Override
                    public void onAdClose(float playScale) {
                        AdLog.i(AppConfig.TAG, TextDecoder.decode(new byte[]{}, 131));

                        // Only a verify(true) during this play reports a reward close; any other
                        // close reports a failure.
                        if (rewarded)
                            slot.onRewardClose();
                        else
                            slot.reportFail("", StringDecoder.decode(new byte[]{}, 46));

                        slot.onClosed();

                        // 加载下一个
                        if (pending.size() > 0) {
                            load(pending.get(0));
                            pending.remove(0);
                        }
                    }

                    @Override
                    public void onAdClick() {
                        AdLog.i(AppConfig.TAG, TextDecoder.decode(new byte[]{}, 177));
                        slot.onClick();
                    }

                    @Override
                    public void onRewardVerify(boolean verify) {
                        AdLog.i(AppConfig.TAG, TextDecoder.decode(new byte[]{}, 185) + verify);
                        if (verify) {
                            rewarded = true;
                            slot.onRewardVerified();
                        }
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        AdLog.i(AppConfig.TAG, TextDecoder.decode(new byte[]{}, 81) + reason);
                        // With the entry gone, a later show for this slot reports failure.
                        ads.remove(slot.getId());

                        slot.reportLoadError("", reason);
                    }

                    @Override
                    public void onAdSkip(float skipScale) {
                    }

                    @Override
                    public void onAdLoaded() {
                        AdLog.i(AppConfig.TAG, StringDecoder.decode(new byte[]{}, 80));
                        slot.onLoaded();

                        if (slot.isBidding()) {

                            // Finds the ad stored at the put after the constructor, which is why
                            // that put comes before the load call.
                            RewardVideoAd ra = ads.get(slot.getId());
                            slot.setBidCallback(new AdBidInfo.BidCallback() {
                                @Override
                                public void onWin() {
                                    // 竞价成功
                                    slot.reportWin();
                                }

                                @Override
                                public void onFail() {
                                    // 竞价失败
                                    // 要重新加载
                                    loadAd(ads, slot);
                                }
                            });

                            // The bid callback is already set, but with no ad or an empty ECPM
                            // level no ECPM is reported.
                            if (ra == null || TextUtils.isEmpty(ra.getECPMLevel())) {
                                slot.reportLoadError("", StringDecoder.decode(new byte[]{}, 229));
                                return;
                            }

                            // The ECPM level string is parsed as an integer, for example "350"
                            // reports 350.
                            int ecpm = Integer.parseInt(ra.getECPMLevel());
                            Inspent.tjEvent(slot, "" + ecpm);
                            slot.reportEcpm(ecpm);
                        } else {

                            // Non-bidding slots use their own configured ECPM and count as won
                            // straight away.
                            Inspent.tjEvent(slot, "" + slot.getEcpm());

                            slot.reportWin();
                        }


                    }
                }, false);

        ads.put(slot.getId(), loader);
        loader.load();
    }

    //显示
    public void show(AdBidInfo slot) {
        current = slot;
        RewardVideoAd ad = ads.get(slot.getId());
        if (ad != null) {
            // A bidding ad is told it won, at its ECPM level converted to a bid price, before it
            // plays.
            if (slot.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                int ecpm = EcpmUtil.EcpmConverter.toBidPrice(Integer.valueOf(ad.getECPMLevel()));
                ad.biddingSuccess(AdLoaderBase.bidResult(TextDecoder.decode(new byte[]{}, 109), true, ecpm), null);
            }

            ad.show();
        } else {
            slot.reportFail(TextDecoder.decode(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 181));
        }

        // The entry is removed whether or not an ad was found, so each loaded ad can be shown
        // once.
        ads.remove(slot.getId());
    }
}
