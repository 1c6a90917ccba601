/*
 * Loads, shows, closes and discards interstitial ads for AdItem slots through the SDK's
 * UnifiedInterstitialAD, keeping one SDK object per item id in ads and a per-id opened flag in
 * openedFlags. loadAd builds the object with a listener, stores it, applies video settings and
 * starts loading. The listener callbacks then report receive, render, exposure, click, close and
 * failure back to the AdItem and ReportManager. In this class a bidding item is marked ready only
 * from its onWin callback. showAd needs an earlier load for the same id, and resetAd closes the ad
 * before reporting it as lost.
 */
package ad.banner;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.kit.strings.ObfuscatedStrings;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import analytics.report.net.config.AdSdkManager;
import ad.core.common.log.output.InterstitialLog;
import ad.text.codec.string.impl.StringDecoder;

/**
 * 插页式挂件管理器
 */

public class InterstitialAdManager extends BidNotifier {

    /**
     * SDK objects keyed by AdItem id. loadAd puts an entry before loading starts and onNoAD
     * removes it; showAd, closeAd and the callbacks look the ad up here by id.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * 弹出状态标记
     */
    private final SparseArray<Boolean> openedFlags = new SparseArray<>();

    /**
     * 配置插页式挂件的视频选项和视频回调
     */
    private void configureAd(UnifiedInterstitialAD iad) {
        InterstitialLog.logDebug(ObfuscatedStrings.decode(new byte[]{}, 64), ObfuscatedStrings.decode(new byte[]{}, 186));
        // A default-built VideoOption is applied, so no playback option is customised here besides
        // the duration cap below.
        VideoOption option = new VideoOption.Builder().build();
        iad.setVideoOption(option);
        iad.setMaxVideoDuration(10);
        // The media listener only logs video events; none of these callbacks change state in this
        // class.
        iad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoComplete() {
                InterstitialLog.logDebug(StringDecoder.decode(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 189));
            }

            @Override
            public void onVideoError(AdError error) {
                // The log text joins the error code and the error message.
                String message = StringDecoder.decode(new byte[]{}, 133) + error.getErrorCode() + ObfuscatedStrings.decode(new byte[]{}, 71) + error.getErrorMsg();
                InterstitialLog.logDebug(StringDecoder.decode(new byte[]{}, 219), message);
            }

            @Override
            public void onVideoInit() {
                InterstitialLog.logDebug(StringDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 179));
            }

            @Override
            public void onVideoLoading() {
                InterstitialLog.logDebug(ObfuscatedStrings.decode(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 98));
            }

            @Override
            public void onVideoPageClose() {
                InterstitialLog.logDebug(ObfuscatedStrings.decode(new byte[]{}, 148), ObfuscatedStrings.decode(new byte[]{}, 44));
            }

            @Override
            public void onVideoPageOpen() {
                InterstitialLog.logDebug(ObfuscatedStrings.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 252));
            }

            @Override
            public void onVideoPause() {
                InterstitialLog.logDebug(ObfuscatedStrings.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 209));
            }

            @Override
            public void onVideoReady(long videoDuration) {
                // The reported video duration is appended to the log text.
                String message = StringDecoder.decode(new byte[]{}, 126) + videoDuration;
                InterstitialLog.logDebug(ObfuscatedStrings.decode(new byte[]{}, 45), message);
            }

            @Override
            public void onVideoStart() {
                InterstitialLog.logDebug(StringDecoder.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 50));
            }
        });
    }


    /**
     * 移除、丢弃插页式挂件
     */
    public void resetAd(AdItem adItem) {
        // closeAd catches any Throwable, so notifyLoss still runs even when closing fails.
        closeAd(adItem);
        notifyLoss(ads, adItem);
    }

    /**
     * 弹出插页式挂件
     */
    public void showAd(AdItem ai, AdContext ac) {

        // A null result means loadAd never ran for this id or onNoAD removed the entry.
        UnifiedInterstitialAD iad = ads.get(ai.getId());

        // Any missing piece reports a show failure with an empty code and returns before any win
        // is reported.
        if (iad == null || ac == null || ac.getActivity() == null) {
            ai.notifyShowFailure("", StringDecoder.decode(new byte[]{}, 192));
            return;
        }

        notifyWin(ads, ai);
        // The ad is shown on the activity held by AdSdkManager's SDK instance; ac's activity is
        // only checked for null above.
        iad.show(AdSdkManager.getSdkInstance().getActivity());
    }


    /**
     * 关闭插页式挂件
     * 做了异常捕获
     *
     * @param ai 插页式挂件每一个实例
     */
    public void closeAd(AdItem ai) {
        // Any Throwable from the lookup or from close is caught and logged with its message, so
        // closing never throws to callers such as resetAd.
        try {
            if (ads.get(ai.getId()) != null) {
                ads.get(ai.getId()).close();
            }
        } catch (Throwable e) {
            InterstitialLog.debugMessage(StringDecoder.decode(new byte[]{}, 167),
                    StringDecoder.decode(new byte[]{}, 114)
                            + e.getMessage());
        }
    }


    /**
     * 加载插页式挂件
     *
     * @param ai 插页式挂件每一个实例
     */
    public void loadAd(final AdItem ai) {
        // Logs the position id followed by true or false for whether the current activity is
        // missing.
        InterstitialLog.logInfo(StringDecoder.decode(new byte[]{}, 225), ObfuscatedStrings.decode(new byte[]{}, 21)
                + ai.getPosId() + (AdManager.getManager().getCurrentActivity() == null));

        // The SDK object needs a live activity; a null, finishing or destroyed one makes loadAd
        // return without creating an ad or reporting anything to the item.
        Activity act = AdManager.getManager().getCurrentActivity();
        if (act == null) {
            return;
        }

        if (act.isFinishing()) {
            return;
        }

        // isDestroyed exists only from API 17, so on older devices only the finishing check
        // applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed()) {
            return;
        }

        // The listener captures ai, so each SDK object reports to the item it was created for.
        final UnifiedInterstitialAD iad = new UnifiedInterstitialAD(act, ai.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                String message = ObfuscatedStrings.decode(new byte[]{}, 11) + ai.getId();
                InterstitialLog.logInfo(StringDecoder.decode(new byte[]{}, 16), message);
                ai.reportClick();
            }

            @Override
            public void onADClosed() {
                InterstitialLog.logInfo(StringDecoder.decode(new byte[]{}, 135), ObfuscatedStrings.decode(new byte[]{}, 120));
                // Release is signalled only when onADOpened set the flag to true. A stored false
                // or a missing entry skips markReleased, but the close is still reported.
                if (openedFlags.get(ai.getId()) != null && openedFlags.get(ai.getId())) {
                    openedFlags.remove(ai.getId());
                    ai.markReleased();
                }
                ai.reportClosed();

                // Once the close is reported, the SDK object is closed and destroyed.
                UnifiedInterstitialAD iad = ads.get(ai.getId());
                if (iad != null) {
                    InterstitialLog.logInfo(StringDecoder.decode(new byte[]{}, 177), ObfuscatedStrings.decode(new byte[]{}, 199));
                    iad.close();
                    iad.destroy();
                }
            }

            @Override
            public void onADExposure() {
                String message = ObfuscatedStrings.decode(new byte[]{}, 20) + ai.getId();
                InterstitialLog.logInfo(ObfuscatedStrings.decode(new byte[]{}, 242), message);
                // flushRecords runs after the exposure is reported, following the addRecord made
                // in onADReceive.
                ai.reportExposure();
                ReportManager.flushRecords(ai);

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                String message = StringDecoder.decode(new byte[]{}, 244) + ai.getId();
                InterstitialLog.logInfo(ObfuscatedStrings.decode(new byte[]{}, 42), message);
                // Setting true here is what lets onADClosed call markReleased.
                openedFlags.put(ai.getId(), true);
            }

            @Override
            public void onADReceive() {
                String message = StringDecoder.decode(new byte[]{}, 226) + ai.getId();
                InterstitialLog.logInfo(ObfuscatedStrings.decode(new byte[]{}, 254), message);
                ai.reportReceive();
                UnifiedInterstitialAD iad = ads.get(ai.getId());
                if (iad != null) {
                    // The APK info URL is read once and used for both the log and the record.
                    String apkUrl = iad.getApkInfoUrl();

                    // A value is copied to the item only when the extra-info map exists and holds
                    // a non-empty string under the looked-up key; otherwise the item is left
                    // unchanged.
                    if (iad != null && iad.getExtraInfo() != null) {
                        if (!TextUtils.isEmpty((String) iad.getExtraInfo().get(ObfuscatedStrings.decode(new byte[]{}, 252)))) {
                            ai.setExtra(ObfuscatedStrings.decode(new byte[]{}, 146), (String) iad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 110)));
                        }
                    }

                    String tmp = ObfuscatedStrings.decode(new byte[]{}, 77) + apkUrl;
                    InterstitialLog.logInfo(ObfuscatedStrings.decode(new byte[]{}, 130), tmp);

                    // Bidding items record the SDK's eCPM and other items record their own price,
                    // so an eCPM of 150 is recorded as the string 150.
                    if (ai.isBidding()) {
                        ReportManager.addRecord(ai, apkUrl, iad.getECPM() + "");
                    } else {
                        ReportManager.addRecord(ai, apkUrl, ai.getPrice() + "");
                    }
                }
            }


            @Override
            public void onNoAD(AdError error) {
                // Dropping the entry makes a later showAd for this id report a show failure.
                UnifiedInterstitialAD iad = ads.get(ai.getId());
                if (iad != null) {
                    ads.remove(ai.getId());
                }

                String tmp = StringDecoder.decode(new byte[]{}, 225) + error.getErrorCode() + StringDecoder.decode(new byte[]{}, 180) + error.getErrorMsg();
                InterstitialLog.logInfo(StringDecoder.decode(new byte[]{}, 19), tmp);
                // The numeric error code is passed on as a string.
                ai.reportFailure(error.getErrorCode() + "", error.getErrorMsg());
            }


            @Override
            public void onRenderFail() {

            }

            @Override
            public void onRenderSuccess() {

                // For a bidding item a missing SDK object counts as a failure, because the bid
                // needs its eCPM.
                UnifiedInterstitialAD iad = ads.get(ai.getId());
                if (ai.isBidding()) {
                    if (iad == null) {
                        ai.reportFailure("", ObfuscatedStrings.decode(new byte[]{}, 62));
                        return;
                    }
                    int ecpm = iad.getECPM();
                    // The callback is set before the eCPM is checked. A win marks the item ready,
                    // and a loss calls notifyLoss with the ads map.
                    ai.setBidCallback(new AdItem.AdBidCallback() {
                        @Override
                        public void onWin() {
                            InterstitialLog.logInfo(ObfuscatedStrings.decode(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 150));
                            ai.markReady();
                        }

                        @Override
                        public void onFail() {
                            InterstitialLog.logInfo(ObfuscatedStrings.decode(new byte[]{}, 83), ObfuscatedStrings.decode(new byte[]{}, 234));
                            notifyLoss(ads, ai);
                        }
                    });

                    // An eCPM of -1 is reported as a failure and returns before setEcpm and the
                    // opened flag are set; a value such as 150 passes and becomes the item's eCPM.
                    if (ecpm == -1) {
                        ai.reportFailure("", StringDecoder.decode(new byte[]{}, 125));
                        return;
                    }
                    ai.setEcpm(ecpm);
                } else {
                    // Non-bidding items are ready as soon as rendering succeeds.
                    ai.markReady();
                }

                // Storing false creates the entry, but a close that comes before onADOpened still
                // skips markReleased.
                openedFlags.put(ai.getId(), false);
            }

            @Override
            public void onVideoCached() {
                InterstitialLog.logInfo(ObfuscatedStrings.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 179));
            }
        });

        // The ad is stored before loadAD so callbacks can find it by id; loading the same id again
        // replaces the earlier object in the map.
        ads.put(ai.getId(), iad);

        configureAd(iad);
        iad.loadAD();
    }

    /**
     * Returns the manager's own map, not a copy, so changes made through it affect how this
     * manager handles a close.
     */
    public static SparseArray getOpenedFlags(InterstitialAdManager m) {
        return m.openedFlags;
    }

    /**
     * Returns the live ads map; adding or removing entries through it changes what showAd and
     * closeAd find.
     */
    public static SparseArray getAds(InterstitialAdManager m) {
        return m.ads;
    }

}
