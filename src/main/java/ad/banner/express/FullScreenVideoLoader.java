/*
 * Loads, caches and shows full-screen video ads through the Pangle ad SDK (TTAdSdk) for the ad
 * framework's AdItem objects. loadAd builds an AdSlot, may attach a prime placement from the
 * item's JSON config, and asks the SDK to load. When the SDK reports the video cached, the ad is
 * stored in adCache under the item's ad key. Bidding items then set a bid price and wait for a win
 * or loss callback, while other items become ready at once. showAd, reportLoss, dismiss and the
 * close callback each read or remove that cache entry, so a key maps to at most one loaded ad.
 */
package ad.banner.express;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.elvarel.entry.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.common.util.ByteStringUtil;

import ad.codec.text.core.impl.StringDecoder;
import app.storage.DeviceInfo;
import app.storage.IntPair;
import app.storage.LogUtils;
import analytics.report.net.config.AdSdkManager;
import ad.image.RemoteConfigManager;
import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;

import org.json.JSONException;
import org.json.JSONObject;

public class FullScreenVideoLoader extends DexLoaderHolder {

    //广告加载相关
    public java.util.HashMap<String, TTFullScreenVideoAd> adCache = new java.util.HashMap<>();

    /**
     * Filled by initScreenSize on every loadAd call and passed as the accepted image size of the
     * slot.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Set from the first item that enables prime loading and then reused for later items, even if
     * their code IDs differ.
     */
    public String primeRitId;

    /**
     * Counts bidding loads since the prime placement was last attached; it is shared by all items
     * this loader handles.
     */
    public int retryCount;


    @Override
    public void loadAd(final AdItem adItem) {
        // Refreshes the screen size before it is used in the slot builder below; the activity
        // argument is not read by initScreenSize.
        initScreenSize(AdSdkManager.getSdkInstance().getCurrentActivity());
        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 2) + adItem.getAdKey());
        // One ad per request, preload mode, with fixed express size and orientation; the prime
        // placement settings may still be added below before build().
        AdSlot.Builder build = new AdSlot.Builder()
                    .setCodeId(adItem.getCodeId())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    //模板广告要求传入：image_acceptent_size   expressViw_acceotrnts
                    .setImageAcceptedSize(screenWidth, screenHeight)//这个参数设置即可，不影响模板广
                    .setExpressViewAcceptedSize(500, 500)//单位是dp。高度设置为0,则高度会自适应，两者都设置，则会拉伸裁剪
                    .setUserID(ByteStringUtil.decode(new byte[]{}, 87))//用户id,必传参数
                    .setMediaExtra(StringDecoder.decode(new byte[]{}, 61))//附加参数，可选
                    .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于优化第一次加载速度，仅作用于Banner、插屏、全屏、激励、Draw信息流
                    .setOrientation(2);//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL

        // An empty or missing config skips prime handling, and the slot is built with only the
        // settings above.
        String primeConfig = adItem.getConfigValue(StringDecoder.decode(new byte[]{}, 38));
        if (!TextUtils.isEmpty(primeConfig)) {
            try {
                JSONObject jo = new JSONObject(primeConfig);
                // getInt throws if the on/off key is missing, which the outer catch swallows,
                // leaving prime handling off for this load.
                int open = jo.getInt(ByteStringUtil.decode(new byte[]{}, 157));
                // Stays 0 when its key is absent, and 0 means the prime placement is attached on
                // every load.
                int loop_count =0 ;
                try {
                     loop_count = jo.getInt(ByteStringUtil.decode(new byte[]{}, 90));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (open == 1) {
                    if (primeRitId == null) {
                        primeRitId = adItem.getCodeId();
                    }
                    // Non-bidding items always get the prime placement; bidding items get it once
                    // every loop_count loads. With loop_count 3 and retryCount 0, the first two
                    // loads raise retryCount to 1 and 2, and on the third 2+1 >= 3 attaches it and
                    // resets to 0.
                    if (loop_count == 0 || !adItem.isBidding() || (retryCount + 1) >= loop_count) {
                        if (adItem.isBidding()) {
                            LogUtils.logDebug(HeadlineAdAdapter.TAG, adItem.getLogTag() + StringDecoder.decode(new byte[]{}, 86) + loop_count);
                        }
                        build.setPrimeRit(primeRitId);
                        // Integer.valueOf throws NumberFormatException on a null or non-numeric
                        // value; the catch below then skips the reset, but the prime placement set
                        // on the line above stays on the builder.
                        build.setAdloadSeq(Integer.valueOf(adItem.getConfigValue(StringDecoder.decode(new byte[]{}, 130))));
                        LogUtils.logDebug(HeadlineAdAdapter.TAG, ByteStringUtil.decode(new byte[]{}, 5) + primeRitId + ByteStringUtil.decode(new byte[]{}, 11) + adItem.getConfigValue(StringDecoder.decode(new byte[]{}, 74)));
                        retryCount = 0;
                    } else {
                        retryCount++;
                    }
                }

            } catch (JSONException | NumberFormatException e) {
                // A bad config is logged, and loading continues with whatever the builder already
                // holds.
                e.printStackTrace();
            }
        }


            AdSlot adSlot = build.build();
            // The native loader is created from the application context; results come back through
            // the listener below.
            TTAdSdk.getAdManager().createAdNative(AdManager.getManager().getApplication()).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 4) + code + StringDecoder.decode(new byte[]{}, 0) + message);
                    // Passes the SDK error code as a string and its message to the item's failure
                    // report.
                    adItem.reportLoadFailure(String.valueOf(code), message);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    // Copies one media-extra value onto the item only when the ad, its extra map
                    // and that value are all present.
                    if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 43)))) {
                        adItem.setExtra(StringDecoder.decode(new byte[]{}, 250), (String) ad.getMediaExtraInfo().get(ByteStringUtil.decode(new byte[]{}, 189)));
                    }
                    // Marks loading done; the item is not made ready here, since that waits for
                    // the cached callback.
                    adItem.markLoaded();
                    // Bidding items report a value taken from the ad's media extra map, while
                    // others report the item's own event data.
                    if (adItem.isBidding()) {
                        Inspent.tjEvent(adItem, ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 1)) + "");
                    }else {
                        Inspent.tjEvent(adItem, adItem.getEventData() + "");
                    }
                }

                @Override
                public void onFullScreenVideoCached() {
                }

                @Override
                public void onFullScreenVideoCached(final TTFullScreenVideoAd ad) {
                    // The ad is cached before the null and bidding checks, so showAd and
                    // reportLoss can find it under this key.
                    LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 129) + (Integer) ad.getMediaExtraInfo().get(ByteStringUtil.decode(new byte[]{}, 31)));
                    adCache.put(adItem.getAdKey(), ad);
                    if (adItem.isBidding()) {
                        if (ad == null) {
                            adItem.reportLoadFailure("", StringDecoder.decode(new byte[]{}, 81));
                        } else {
                            // The framework later calls onWin or onFail once the bid is decided;
                            // until then the item is not ready.
                            adItem.setBidCallback(new AdItem.AdBidCallback() {

                                @Override
                                public void onFail() {
                                    LogUtils.debugTagged(HeadlineAdAdapter.TAG, ByteStringUtil.decode(new byte[]{}, 233));
                                    // Reports a loss to the SDK with a price parsed from the ad's
                                    // extra info, then drops the cache entry whether or not an ad
                                    // was there.
                                    if (adCache.get(adItem.getAdKey()) != null) {
                                        adCache.get(adItem.getAdKey()).loss((double) RemoteConfigManager.parseLossPrice((Integer) adCache.get(adItem.getAdKey()).getMediaExtraInfo().get(ByteStringUtil.decode(new byte[]{}, 19))), ByteStringUtil.decode(new byte[]{}, 20), null);
                                    }
                                    adCache.remove(adItem.getAdKey());
                                }

                                @Override
                                public void onWin() {
                                    LogUtils.debugTagged(HeadlineAdAdapter.TAG, ByteStringUtil.decode(new byte[]{}, 81));
                                    // Winning the bid is what makes a bidding item ready to show.
                                    adItem.onReady();
                                }
                            });
                            // Without the price entry the item cannot bid, so it is reported as a
                            // load failure instead.
                            if (ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 200)) != null) {
                                adItem.setBidPrice((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 134)));
                            } else {
                                adItem.reportLoadFailure("", StringDecoder.decode(new byte[]{}, 80));
                            }
                        }

                    } else {
                        // Non-bidding items are ready as soon as the video is cached.
                        adItem.onReady();
                    }
                }
            });
    }

    @Override
    public void dismiss(AdItem adItem) {
        // Drops the cached ad before closing the current activity, so a later showAd for this key
        // finds nothing.
        adCache.remove(adItem.getAdKey());
        AdSdkManager.getSdkInstance().getCurrentActivity().finish();
    }


    @Override
    public void reportLoss(AdItem adItem) {
        // Only bidding items with a cached ad send a loss notice; every item's cache entry is
        // removed either way.
        if (adItem.isBidding() && adCache.get(adItem.getAdKey()) != null) {
            adCache.get(adItem.getAdKey()).loss((double) RemoteConfigManager.parseLossPrice((Integer) adCache.get(adItem.getAdKey()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 238))), StringDecoder.decode(new byte[]{}, 56), null);
        }
        adCache.remove(adItem.getAdKey());
    }

    @Override
    public void showAd(final AdItem adItem, AdContext adContext) {
        TTFullScreenVideoAd ttFullScreenVideoAd = adCache.get(adItem.getAdKey());
        // For bidding items, the win is reported to the SDK with the parsed price before the ad is
        // shown.
        if (adItem.isBidding()) {
            if (ttFullScreenVideoAd != null) {
                Integer winPrice = (Integer) ttFullScreenVideoAd.getMediaExtraInfo().get(ByteStringUtil.decode(new byte[]{}, 47));
                ttFullScreenVideoAd.win((double) RemoteConfigManager.parseWinPrice(winPrice));

            }
        }
        // Shows nothing when no ad is cached, for example after reportLoss, dismiss or a previous
        // close removed it.
        if (ttFullScreenVideoAd != null) {
            // The context's activity is only checked for null; the ad itself is shown on the SDK
            // manager's current activity.
            if (adContext != null && adContext.getActivity() != null) {
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        adItem.notifyShown();
                        Inspent.tjShowEvent(adItem);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Toast.makeText(AdManager.getManager().getApplication(),ByteStringUtil.decode(new byte[]{}, 115), Toast.LENGTH_SHORT).show();
                        adItem.notifyClick();
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.debugMessage(HeadlineAdAdapter.TAG, ByteStringUtil.decode(new byte[]{}, 56));
                        adItem.notifyClosed();
                        // Closing removes the cache entry and releases the item, so each cached ad
                        // is shown at most once.
                        adCache.remove(adItem.getAdKey());
                        adItem.release();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 166));
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 243));
                    }
                });
                ttFullScreenVideoAd.showFullScreenVideoAd(AdSdkManager.getSdkInstance().getCurrentActivity());
            } else {
                LogUtils.debugTagged(HeadlineAdAdapter.TAG, ByteStringUtil.decode(new byte[]{}, 224));
            }
        } else {
            LogUtils.debugTagged(HeadlineAdAdapter.TAG, ByteStringUtil.decode(new byte[]{}, 56));
        }
    }


    /**
     * 初始化屏幕宽高
     */
    public void initScreenSize(Activity activity) {
        // Reads the display size from the application context; the first value is the width and
        // the second is the height.
        IntPair pair = DeviceInfo.getDisplaySize(AdManager.getManager().getApplication());
        screenWidth = pair.getFirst();
        screenHeight = pair.getSecond();
    }
}
