/*
 * Loads, caches and shows rewarded video ads through the TTAdSdk loader, one TTRewardVideoAd per
 * AdItem, keyed by the item's ad id. loadAd builds an AdSlot from the item and its extras, and on
 * load stores the ad in adCache. showAd later reads the ad from the cache, reports a bid win,
 * attaches interaction and download listeners and shows it on the current activity's UI thread.
 * The shared rewarded flag decides on close whether the item is told it closed or that it failed.
 * The very first loadAd call only measures the screen and then runs loadAd again two seconds
 * later.
 */
package ad.banner.express;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import ad.image.RemoteConfigManager;
import analytics.report.net.config.AdSdkManager;
import app.config2.PromoConfig;
import app.storage.IntPair;
import app.storage.LogUtils;
import com.elvarel.entry.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.codec.text.StringCipher;
import com.velraria.DeviceInfo;
import util.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoManager extends DexLoaderHolder {
    /**
     * Set by onVideoComplete and onRewardVerify, and read and reset in onAdClose. It belongs to
     * this manager, not to one item, so every ad shown through this instance shares it.
     */
    public boolean rewarded = false;
    /**
     * Keyed by item.getAdId(). An entry is added in onRewardVideoAdLoad and removed on close, on a
     * bid loss or by removeAd. A later load for the same id replaces the earlier ad.
     */
    public final SparseArray<TTRewardVideoAd> adCache = new SparseArray<>();
    /**
     * Both sizes stay zero until initScreenSize runs, and then go to setImageAcceptedSize on every
     * request.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Taken from the code id of the first item whose extras carry cache strategy 1. It is then
     * reused for every later such request, even one for a different item.
     */
    public String primeRit;
    /**
     * requestCount counts loadAd calls, and only the value 1 triggers the delayed retry.
     * retryCount counts bidding requests sent without prime rit and load sequence since the last
     * request that carried them.
     */
    public int requestCount = 0,retryCount;

    /**
     * A loss is reported only for a bid item that has a cached ad, using the price parsed from
     * that ad's media extra info. The cast expects that value to be an Integer.
     */
    public void releaseOnLoss(final AdItem item) {
        if (item.isBidAd() && adCache.get(item.getAdId()) != null){
            adCache.get(item.getAdId())
                    .loss((double) RemoteConfigManager.parseLossPrice((Integer) adCache.get(item.getAdId())
                            .getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 18))), StringDecoder.decode(new byte[]{}, 22), null);
        }
        // Removal runs for non-bid items too, and does nothing when no entry exists.
        adCache.remove(item.getAdId());
    }

    /**
     * Drops the cached ad without reporting a win or a loss.
     */
    public void removeAd(final AdItem item) {
        adCache.remove(item.getAdId());
    }

    public void showAd(final AdItem item, final AdContext adContext) {

        final TTRewardVideoAd ttRewardVideoAd = adCache.get(item.getAdId());
        // The win is reported before the context check below, so a bid ad counts as won even when
        // it is not shown for lack of an activity.
        if (item.isBidAd() && ttRewardVideoAd != null)
            ttRewardVideoAd.win((double) RemoteConfigManager.parseWinPrice((Integer) ttRewardVideoAd.getMediaExtraInfo().
                    get(StringDecoder.decode(new byte[]{}, 246))));
        // Showing needs a cached ad, a context and its activity. The show call itself uses
        // AdSdkManager's current activity, not the one in adContext.
        if (ttRewardVideoAd != null && adContext != null && adContext.getActivity() != null) {

            LogUtils.debugTagged(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 242));
            //广告和视频交互的监听
            ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    //此方法会在广告展示时被回调
                    item.recordShow();
                    Inspent.tjShowEvent(item);
                    LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 100));
                    // The item's listener is registered with the SDK manager only once the ad is
                    // actually on screen.
                    AdSdkManager.getSdkInstance().addCallbackListener(item.getListener());
                }

                @Override
                public void onAdVideoBarClick() {
                    //此方法会在广告的下载条被点击时被回调
                    LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 223) + ttRewardVideoAd.getInteractionType());
                    // Only interaction type 3 raises a toast. Every bar click marks the item
                    // clicked.
                    if (ttRewardVideoAd.getInteractionType() == 3) {
                        Toast.makeText(AdManager.getManager().getApplication(), StringDecoder.decode(new byte[]{}, 204), Toast.LENGTH_SHORT).show();
                    }
                    item.markClicked();
                }

                @Override
                public void onAdClose() {
                    //广告关闭的回调
                    LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 81));
                    // Resetting the flag makes the next ad start unrewarded. Either way the ad is
                    // removed and released, so it cannot be shown again from the cache.
                    if (rewarded) {
                        item.notifyClosed();
                        rewarded = false;
                    } else {
                        item.reportFailure("", StringCipher.decode(new byte[]{}, 198));
                    }
                    adCache.remove(item.getAdId());
                    item.release();
                }


                @Override
                public void onVideoComplete() {
                    //视频播放完毕的回调
                    rewarded = true;
                    LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 202));
                }

                @Override
                public void onVideoError() {
                    //当发生错误时的回调
                    LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 78));
                }

                @Override
                public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                    //记录奖励校验结果
                    LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 169) + b + StringDecoder.decode(new byte[]{}, 1) + i + StringCipher.decode(new byte[]{}, 195) + s);
                    // The flag takes the verify result, so a false verify after completion makes
                    // close report a failure. finishReward runs whatever the result.
                    rewarded = b;
                    item.finishReward();
                }

                @Override
                public void onRewardArrived(boolean b, int i, Bundle bundle) {
                    //这里只记录日志
                    LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 21) + b + StringDecoder.decode(new byte[]{}, 119) + i);
                }

                @Override
                public void onSkippedVideo() {
                    //视频被跳过时的回调
                    LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 83));
                    // A skip before any reward reports a failure and shows a toast. The later
                    // onAdClose also sees rewarded false and reports a failure again.
                    if (!rewarded) {
                        item.reportFailure("", StringDecoder.decode(new byte[]{}, 70));
                        Toast.makeText(AdManager.getManager().getApplication(), StringDecoder.decode(new byte[]{}, 255), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Only pause, failure and finish are logged. Idle, progress and install events are
            // ignored.
            ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {

                }

                @Override
                public void onDownloadActive(long l, long l1, String s, String s1) {

                }

                @Override
                public void onDownloadPaused(long l, long l1, String s, String s1) {
                    LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 42));
                }

                @Override
                public void onDownloadFailed(long l, long l1, String s, String s1) {
                    LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 231) + s1 + StringDecoder.decode(new byte[]{}, 75) + s);
                }

                @Override
                public void onDownloadFinished(long l, String s, String s1) {
                    LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 131) + s1 + StringCipher.decode(new byte[]{}, 86) + s);
                }

                @Override
                public void onInstalled(String s, String s1) {

                }
            });
            // The show call is posted to the current activity's UI thread with runOnUiThread.
            AdSdkManager.getSdkInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                public void run() {
                    //在当前Activity上展示广告
                    ttRewardVideoAd.showRewardVideoAd(AdSdkManager.getSdkInstance().getCurrentActivity());
                }
            });
        } else if (ttRewardVideoAd == null) {
            // Reached when nothing is cached for the id. The next else covers a cached ad with a
            // missing context or activity.
            LogUtils.debugTagged(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 9));
        } else {
            LogUtils.debugTagged(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 131));
        }

    }

    /**
     * Example: the first call raises requestCount to 1, measures the screen and posts loadAd again
     * after 2000 ms. That second call sees 2 and sends the request. new Handler() binds to the
     * calling thread's Looper, so the first call needs a thread that has one.
     */
    public void loadAd(final AdItem item) {
       //第一次请求先获取图片尺寸，2秒后再加载
       boolean x= ++requestCount == 1;
       if (x){
            initScreenSize();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    loadAd(item);
                }
            }, 2000);
        }else {
             // Orientation is 2 when PromoConfig's max width is 0, and 1 otherwise.
             int orientation = PromoConfig.getInstance().getMaxWidth() == 0?2:1;
            JSONObject data = new JSONObject();
            // A failed put is only printed, and the media extra is then sent without that field.
            try {
                data.put(StringCipher.decode(new byte[]{}, 76), item.getSlotId());
                data.put(StringCipher.decode(new byte[]{}, 42), item.getPrice());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 12) + data.toString());
            // The express size is fixed at 500 by 500 and the image size is the measured screen.
            // The load type is always PRELOAD.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(item.getCodeId())
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(500, 500)
                    .setImageAcceptedSize(imageWidth, imageHeight)
                    .setUserID(DeviceInfo.getStableId())
                    .setMediaExtra(data.toString())
                    .setOrientation(orientation)
                    .setAdLoadType(TTAdLoadType.PRELOAD);
            // The cache strategy key is required: if it is missing, JSONException jumps to the
            // catch, and the builder goes out without prime rit or load sequence. The load
            // sequence key is optional and defaults to 0.
            String tx = item.getExtra(StringDecoder.decode(new byte[]{}, 66));
            if (!TextUtils.isEmpty(tx)) {
                try {
                    JSONObject map = new JSONObject(tx);
                    int cachestrategy = map.getInt(StringDecoder.decode(new byte[]{}, 195));
                    int adloadseq = 0;
                    try {
                        adloadseq = map.getInt(StringDecoder.decode(new byte[]{}, 94));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (cachestrategy == 1) {
                        if (primeRit == null) primeRit = item.getCodeId();
                        //竞价广告未达到加载次数时只累加计数
                        boolean cont =
                                adloadseq == 0 || !item.isBidAd() || ++retryCount >= adloadseq;
                        // When this is false the request is still sent below, just without prime
                        // rit and load sequence.
                        if (cont) {
                            if (item.isBidAd())
                                LogUtils.logDebug(HeadlineAdAdapter.TAG, item.getPrice() + StringCipher.decode(new byte[]{}, 110) + adloadseq);
                            builder.setPrimeRit(primeRit);
                            // A missing or non-numeric extra makes Integer.valueOf throw
                            // NumberFormatException. The catch then skips the log and the
                            // retryCount reset, but setPrimeRit has already been applied.
                            builder.setAdloadSeq(Integer.valueOf(item.getExtra(StringCipher.decode(new byte[]{}, 237))));
                            LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 2) + primeRit + StringCipher.decode(new byte[]{}, 184) + item.getExtra(StringDecoder.decode(new byte[]{}, 116)));
                            retryCount = 0;
                        }
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The slot is built and loaded whether or not the extras were applied.
            AdSlot slot = builder.build();
            // A new TTAdNative is created from the application context on every request.
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdManager.getManager().getApplication());
            mTTAdNative.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {

                @Override
                public void onError(int code, String message) {
                    LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 134) + message);
                    // The numeric SDK error code is passed on as a string.
                    item.reportError(String.valueOf(code), message);
                }

                //视频广告素材加载到之后，会回调此方法。
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 186) + item.getAdId());
                    // A value from the ad's media extra info is copied into the item's extras only
                    // when it is present and non-empty.
                    if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 33))))
                        item.setExtraValue(StringDecoder.decode(new byte[]{}, 228), (String) ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 181)));
                    item.markLoaded();
                    // For a bid item the event value comes from the ad's media extra info.
                    // Otherwise it is the item's ad unit id.
                    Inspent.tjEvent(item, item.isBidAd() ? ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 82)) + "" : item.getAdUnitId() + "");
                    // The ad is cached only after markLoaded, and overwrites any ad already stored
                    // for this id.
                    adCache.put(item.getAdId(), ad);

                     assert ad != null;
                    // Handles a second play of the same ad. This listener marks reward on the item
                    // directly and leaves the shared rewarded flag untouched.
                    ad.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {

                            LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 179));
                            item.notifyShown();

                        }

                        @Override
                        public void onAdVideoBarClick() {

                            LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 127));
                            item.recordClick();

                        }

                        @Override
                        public void onAdClose() {

                        }

                        @Override
                        public void onVideoComplete() {

                            LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 162));
                            item.setRewardDone(true);

                        }

                        @Override
                        public void onVideoError() {

                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                            LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 194));
                            // Reward is marked only on a positive verify. A failed verify leaves
                            // an earlier completion's mark in place.
                            if (rewardVerify) {
                                item.setRewardDone(true);
                            }

                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                        }
                    });
                }

                //视频资源缓存到本地的回调
                @Override
                public void onRewardVideoCached() {

                }

                //视频广告完全加载完毕的回调
                @Override
                public void onRewardVideoCached(final TTRewardVideoAd ad) {
                    // Bid items register a bid callback and take their eCPM from the ad. Non-bid
                    // items are declared won as soon as the video is cached.
                    LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 65));
                    if (item.isBidAd()) {
                        if (ad == null)
                            item.reportError("", StringDecoder.decode(new byte[]{}, 162));
                        else {
                            // onFail reports a loss and drops the cached ad in the same way as
                            // releaseOnLoss. onWin only forwards to the item.
                            item.addCallback(new AdItem.AdBidCallback() {
                                @Override
                                public void onFail() {
                                    if (adCache.get(item.getAdId()) != null)
                                        adCache.get(item.getAdId()).loss((double) RemoteConfigManager.parseLossPrice((Integer) adCache.get(item.getAdId()).
                                                getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 213))), StringCipher.decode(new byte[]{}, 79), null);
                                    adCache.remove(item.getAdId());
                                }

                                @Override
                                public void onWin() {
                                    item.notifyWin();
                                }
                            });
                            // The callback is registered and the ad is cached before this check,
                            // so a missing eCPM still leaves both in place while reporting an
                            // error.
                            if (ad.getMediaExtraInfo().get(StringCipher.decode(new byte[]{}, 139)) != null)
                                item.setEcpm((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 105)));
                            else
                                item.reportError("", StringCipher.decode(new byte[]{}, 36));
                        }
                    } else item.notifyWin();


                }
            });
        }
    }

    /**
     * Called once, on the first loadAd. It reads the screen size from the application context into
     * the image size fields used by every later request.
     */
    public void initScreenSize() {
        IntPair res = app.storage.DeviceInfo.getScreenSize(AdManager.getManager().getApplication());
        imageWidth = res.getFirst();
        imageHeight = res.getSecond();
    }
}
