/*
 * Loads and shows rewarded video ads from the com.qq.e SDK for AdItem slots, keeping each created
 * RewardVideoAD in loadedAds under its item id until it is shown or fails to load. queueAd is the
 * entry point: it starts a load, or parks the item in queuedAds when a loaded ad already uses the
 * same position id. The SDK listener then moves the AdItem through load, ready, expose, reward and
 * close callbacks, with bidding items submitting their eCPM and waiting for a win or loss before
 * becoming ready. showAdInActivity sets currentAd and resets rewarded, which the show-phase
 * callbacks read; a close, or a load-phase error, releases one parked item back into queueAd.
 */
package ad.banner;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.util.crypto.StringCipher;
import com.velraria.DeviceInfo;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.util.Map;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import app.storage.LogUtils;
import ad.common.util.text.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoController extends BidNotifier {
    /**
     * Ads created by loadAd, keyed by AdItem id; an entry is removed when its ad is shown or on a
     * load-phase error, and notifyWin and notifyLoss receive the whole map.
     */
    private final SparseArray<RewardVideoAD> loadedAds = new SparseArray<>();
    /**
     * Items held back by queueAd because a loaded ad shared their position id; drained one at a
     * time from onADClose and onError.
     */
    private final SparseArray<AdItem> queuedAds = new SparseArray<>();
    /**
     * Item being shown; set by showAdInActivity and read by the show-phase callbacks, which act on
     * whichever item is on screen rather than the item that loaded the listener's ad.
     */
    public AdItem currentAd;
    /**
     * Set by onVideoComplete, onReward or a matching error message and reset on each show;
     * onADClose uses it to choose between a rewarded close and a show error.
     */
    private boolean rewarded = false;

    // Reads the first String field of the ad object via reflection
    private String findStringField(RewardVideoAD adObject) {
        try {
            Class<?> clazz = adObject.getClass();


            // Only fields declared on the runtime class are scanned, not inherited ones, and the
            // first String found in the order getDeclaredFields returns wins; queueAd compares
            // this value with the item's position id.
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                Field privateField = clazz.getDeclaredField(field.getName());
                // setAccessible lets private fields be read; a field holding null is passed over
                // because null is not an instance of String.
                privateField.setAccessible(true);
                Object value = privateField.get(adObject);
                if (value instanceof String) {
                    return (String) value;
                }
            }
        } catch (NoSuchFieldException e) {
            // A reflection failure ends the scan and falls through to the null return, which never
            // equals a position id, so the ad counts as not matching.
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 238) + e.getMessage());
        } catch (IllegalAccessException e) {
            LogUtils.logDebug(StringCipher.decode(new byte[]{}, 28), StringCipher.decode(new byte[]{}, 45) + e.getMessage());
        }

        return null; // Return null if no string field is found
    }

    /**
     * Creates a RewardVideoAD for the item's position id, attaches server-side verification data,
     * records it in loadedAds and starts loading; results come back through the listener.
     */
    private void loadAd(AdItem item) {
        if (item != null) {
            item.onLoadStart();
        }
        // Load-phase callbacks use the captured item, so each ad reports its load results to the
        // item that created it.
        RewardVideoAD ad = new RewardVideoAD(AdManager.getManager().getApplication(), item.getPosId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils.logDebug(StringCipher.decode(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 118) + item.getId());

                // The ad is looked up again by item id; if the entry is gone, onAdLoaded is still
                // called first and the load is then reported as an error below.
                RewardVideoAD rewardVideoAD = loadedAds.get(item.getId());
                // A non-empty value from the SDK's extra info map is copied into the item's
                // extras.
                if (rewardVideoAD != null && rewardVideoAD.getExtraInfo() != null && !TextUtils.isEmpty((String) rewardVideoAD.getExtraInfo().get((StringDecoder.decode(new byte[]{}, 156))))) {
                    item.putExtra(StringCipher.decode(new byte[]{}, 48), (String) rewardVideoAD.getExtraInfo().get(StringCipher.decode(new byte[]{}, 143)));
                }
                item.onAdLoaded();
                if (rewardVideoAD != null) {
                    String apkInfoUrl = rewardVideoAD.getApkInfoUrl();
                    LogUtils.debugTagged(StringCipher.decode(new byte[]{}, 119), StringCipher.decode(new byte[]{}, 185) + apkInfoUrl);
                    // Bidding items record the SDK-reported eCPM as the price, other items their
                    // configured price, together with the APK info URL.
                    if (item.isBidding()) {
                        ReportManager.addRecord(item, apkInfoUrl, rewardVideoAD.getECPM() + "");
                    } else {
                        ReportManager.addRecord(item, apkInfoUrl, item.getPrice() + "");
                    }
                } else {
                    item.onLoadError("", StringDecoder.decode(new byte[]{}, 233));
                }
            }

            @Override
            public void onVideoCached() {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 37) + item.getId());

                RewardVideoAD rewardVideoAD = loadedAds.get(item.getId());
                // Non-bidding items are ready once the video is cached; bidding items submit their
                // eCPM and become ready only when the bid callback reports a win.
                if (item.isBidding()) {
                    if (rewardVideoAD == null) {
                        item.onLoadError("", StringDecoder.decode(new byte[]{}, 64));
                    } else {
                        item.setBidCallback(new AdItem.AdBidCallback() {
                            @Override
                            public void onFail() {
                                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 105));
                                notifyLoss(loadedAds, item);
                            }

                            @Override
                            public void onWin() {
                                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 99));
                                item.onAdReady();
                            }
                        });
                        // An eCPM of -1 is treated as no price, so no bid is submitted and the
                        // load fails.
                        if (rewardVideoAD.getECPM() != -1) {
                            item.submitBid(rewardVideoAD.getECPM());
                        } else {
                            item.onLoadError("", StringCipher.decode(new byte[]{}, 32));
                        }
                    }
                } else {
                    item.onAdReady();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.logDebug(StringCipher.decode(new byte[]{}, 254), StringCipher.decode(new byte[]{}, 167) + currentAd.getId());

                // Watching to the end counts as earning the reward even if onReward never fires.
                rewarded = true;
            }

            @Override
            public void onADShow() {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 4) + item.getId());

            }

            @Override
            public void onADExpose() {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 216), StringCipher.decode(new byte[]{}, 45) + currentAd.getId());

                // Exposure flushes the records that ReportManager.addRecord stored at load time.
                if (currentAd != null) {
                    currentAd.onAdExpose();
                    ReportManager.flushRecords(currentAd);
                }
            }

            @Override
            public void onADClose() {
                LogUtils.logDebug(StringCipher.decode(new byte[]{}, 68), StringCipher.decode(new byte[]{}, 240) + currentAd.getId() + StringDecoder.decode(new byte[]{}, 22) + rewarded);
                // A close without a reward is reported as a show error plus a short toast, before
                // the common onAdClose.
                if (rewarded) {
                    if (currentAd != null)
                        currentAd.onRewardClose();
                } else {
                    if (currentAd != null)
                        currentAd.onShowError("", StringDecoder.decode(new byte[]{}, 61));
                    Toast.makeText(AdManager.getManager().getApplication(), StringDecoder.decode(new byte[]{}, 150), Toast.LENGTH_SHORT).show();
                }
                if (currentAd != null)
                    currentAd.onAdClose();
                // Only one parked item is released per close; queueAd may park it again if another
                // loaded ad still shares its position id.
                if (queuedAds.size() > 0) {
                    AdItem ad_item = queuedAds.valueAt(0);
                    queuedAds.remove(ad_item.getId());
                    queueAd(ad_item);
                }

            }

            @Override
            public void onADClick() {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 134));

                if (currentAd != null)
                    currentAd.onAdClick();
            }

            @Override
            public void onError(AdError adError) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 20), StringCipher.decode(new byte[]{}, 187) + adError.getErrorMsg());
                // Errors other than codes 4014 and 4015 arriving before the item is showing or
                // shown are load failures: the ad is dropped and the next parked item is released.
                // All others are show-phase errors, where a message containing a particular marker
                // counts as a reward rather than a failure.
                if (adError.getErrorCode() != 4015 && adError.getErrorCode() != 4014 && item.getStatus() != AdItem.STATUS_SHOWING && item.getStatus() != AdItem.STATUS_SHOWN) {
                    item.onLoadError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    loadedAds.remove(item.getId());
                    if (queuedAds.size() > 0) {
                        AdItem ad_item = queuedAds.valueAt(0);
                        queuedAds.remove(ad_item.getId());
                        queueAd(ad_item);
                    }
                } else if (adError.getErrorMsg().contains(StringDecoder.decode(new byte[]{}, 65))) {
                    rewarded = true;
                } else {
                    if (currentAd != null)
                        currentAd.onShowError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                rewarded = true;
                LogUtils.logDebug(StringCipher.decode(new byte[]{}, 6), StringCipher.decode(new byte[]{}, 242) + map.toString() + StringCipher.decode(new byte[]{}, 114) + currentAd.getId());

                if (currentAd != null)
                    currentAd.onRewarded();
            }


        });
        // Custom id and extra go to server-side verification as a JSON string; a JSON failure only
        // prints the stack trace, keeping any keys already put.
        JSONObject extJson = new JSONObject();
        try {
        extJson.put(StringDecoder.decode(new byte[]{}, 125), item.getCustomId());
        extJson.put(StringCipher.decode(new byte[]{}, 245), item.getCustomExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Any Throwable from building or setting the options is logged and the load goes ahead
            // without verification data.
            ad.setServerSideVerificationOptions(
                    new ServerSideVerificationOptions.Builder().setUserId(DeviceInfo.getStableId()).setCustomData(extJson.toString()).build());

        }catch (Throwable throwable ) {
            LogUtils.debugMessage(StringCipher.decode(new byte[]{}, 237),StringCipher.decode(new byte[]{}, 110));
        }
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 177) + item.getId());
        // The entry is stored before loadAD so the callbacks can find it by item id.
        loadedAds.put(item.getId(), ad);
        ad.loadAD();
    }

    /**
     * Passes the loaded ads and the item to notifyLoss without showing anything.
     */
    public void showAd(AdItem item) {
        notifyLoss(loadedAds, item);
    }

    /**
     * Shows the loaded ad only if it exists, has not been shown and an activity is available;
     * otherwise the show-error message comes from the first check that failed, tested in that
     * order.
     */
    public void showAdInActivity(AdItem item, AdContext adContext) {
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 150), StringCipher.decode(new byte[]{}, 44) + item.getId());
        // Resetting before the show keeps a previous ad's reward from carrying over into
        // onADClose.
        rewarded = false;
        currentAd = item;
        RewardVideoAD rewardVideoAD = loadedAds.get(item.getId());
        if (rewardVideoAD != null && !rewardVideoAD.hasShown() && adContext != null && adContext.getActivity() != null) {
            // notifyWin sees the ad while it is still in the map; removing it before showAD means
            // later queueAd scans no longer match it.
            notifyWin(loadedAds, item);
            loadedAds.remove(currentAd.getId());
            rewardVideoAD.showAD(adContext.getActivity());
        } else {
            item.onShowError("", rewardVideoAD == null ? StringCipher.decode(new byte[]{}, 67) : rewardVideoAD.hasShown() ? StringDecoder.decode(new byte[]{}, 93) : adContext == null ? StringCipher.decode(new byte[]{}, 12) : adContext.getActivity() == null ? StringCipher.decode(new byte[]{}, 197) : StringCipher.decode(new byte[]{}, 54));
        }
    }

    /**
     * Loads the item at once unless a loaded ad's string field equals the item's position id, in
     * which case the item is parked until a close or load error releases it. With two matching
     * loaded ads, the item is put twice under the same id, leaving one queued entry, and the count
     * becomes 2.
     */
    public void queueAd(AdItem item) {
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 228), StringCipher.decode(new byte[]{}, 120) + item.getId());

        // With no loaded ads the scan is skipped and the item loads directly.
        if (loadedAds.size() >= 1) {
            int loaded_ads_count = 0;
            for (int i = 0; i < loadedAds.size(); i++) {
                RewardVideoAD ads = loadedAds.valueAt(i);
                if (item.getPosId().equals(findStringField(ads))) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 156), StringCipher.decode(new byte[]{}, 255));
                    loaded_ads_count++;
                    queuedAds.put(item.getId(), item);
                }
            }
            if (loaded_ads_count == 0) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 128), StringCipher.decode(new byte[]{}, 228));
                loadAd(item);
            }
        } else {
            loadAd(item);
        }
    }


}
