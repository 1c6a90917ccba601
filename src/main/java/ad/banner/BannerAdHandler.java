/*
 * Loads, shows, bids and tears down banner ads, one per slot id. loadBanner creates a
 * UnifiedBannerView, caches it in banners and starts an asynchronous load; its listener reports
 * clicks, exposure, receipt and failure back to the AdItem. For bidding items, onADReceive submits
 * the view's eCPM, and the registered bid callback either marks the item ready on a win or sends a
 * loss notice on a fail. show wraps the cached view for the slot in a white FrameLayout, hands it
 * to the AdContext and caches the frame, while destroy removes both cached entries and closes the
 * item. Non-bidding items load inside show, but bidding items load in refresh, so a bidding item's
 * show relies on banners already holding its view.
 */
package ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dkj.wfmrmfl.R;
import com.util.text.StringCipher;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import app.config2.PromoConfig;
import app.storage.LogUtils;
import app.toast.ActivityChecker;
import app.toast.DensityUtils;
import util.strings.StringDecoder;

/**
 * 横幅广告的处理类
 */

public class BannerAdHandler extends GdtAdAgent {
    //Banner广告的UI对象
    private UnifiedBannerView bannerView;
    //缓存Banner广告的UI对象
    private final SparseArray<FrameLayout> frameLayouts = new SparseArray<>();
    /**
     * Keyed by slot id, like frameLayouts: loadBanner fills it, destroy empties it, and show and
     * the bid path read from it.
     */
    private final SparseArray<UnifiedBannerView> banners = new SparseArray<>();

    // 设置广告位显示的大小和位置
    private FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        // Screen size in pixels from the default display, used as the base for the banner size.
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        //banner长宽比为640*100(6.4:1)，按照这个比例适当调整
        FrameLayout.LayoutParams layoutParams;
        // Example on a 1080 px wide screen: with max width 0 the banner is 540 by round(84.375) =
        // 84; otherwise it is 1080 by round(168.75) = 169.
        if (PromoConfig.getInstance().getMaxWidth() == 0) {
            layoutParams = new FrameLayout.LayoutParams(point.x / 2, Math.round((float) point.x / 6.4f / 2f));
        } else {
            layoutParams = new FrameLayout.LayoutParams(point.x, Math.round((float) point.x / 6.4f));
        }
        // banner默认显示位置
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @Override
    public void show(AdItem adItem) {
        // This overload displays nothing: it only sends a loss notice for the item through the
        // inherited helper, using the cached banners.
        sendLossNotice(banners, adItem);
    }

    /**
     * 展示Banner广告
     */
    @Override
    public void show(AdItem adItem, AdContext adContext) {
        // No frame can be built without an activity, so the item is reported as failed and nothing
        // is loaded.
        if (adContext == null || adContext.getActivity() == null) {
            adItem.onLoadFailed("", StringDecoder.decode(new byte[]{}, 99));
            LogUtils
            .logDebug(StringCipher.decode(new byte[]{}, 209),
                StringCipher.decode(new byte[]{}, 226));
            return;
        }
        // A non-bidding load puts its view into banners synchronously, before addView reads it
        // below. A bidding item was already loaded by refresh, so it gets a win notice here
        // instead.
        if (!adItem.isBidding()) {
            loadBanner(adItem);
        }
        else {
            sendWinNotice(banners, adItem);
        }
        FrameLayout frameLayout = new FrameLayout(adContext.getActivity());
        frameLayout.setBackgroundColor(Color.WHITE);
        frameLayout.setId(R.id.ior);
        // 设置显示的大小和位置
        frameLayout.addView(banners.get(adItem.getSlotId()),
                createLayoutParams(adContext.getActivity()));
        // 底部居中
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(
                        AdManager.getManager().getApplication(),
                        50.0f));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // The frame is cached after attaching so that destroy can later detach it from its parent.
        adContext.attachView(frameLayout, StringDecoder.decode(new byte[]{}, 83));
        frameLayouts.put(adItem.getSlotId(), frameLayout);
    }

    /**
     * 删除Banner广告
     */
    @Override
    public void destroy(AdItem adItem) {
        // The frame is detached before the SDK view is destroyed. The null check allows destroy to
        // run for a slot that has no cached view, for example on a second close.
        ActivityChecker.removeFromParent(frameLayouts.get(adItem.getSlotId()));
        frameLayouts.remove(adItem.getSlotId());
        if (banners.get(adItem.getSlotId()) != null)
            banners.get(adItem.getSlotId()).destroy();
        banners.remove(adItem.getSlotId());
        // The item is notified only after both caches for the slot are cleared.
        adItem.onClosed();
    }

    /**
     * 刷新banner广告的View
     */
    @Override
    public void refresh(AdItem adItem) {
        // Bidding items start a fresh load that ends in submitBid. Non-bidding items are ready at
        // once, because they load later inside show.
        if (adItem.isBidding()) {
            loadBanner(adItem);
        } else {
            adItem.onReady();
        }
    }

    /**
     * 加载Banner广告
     */
    private void loadBanner(final AdItem adItem) {
        // The view is built on the manager's current activity, not on an AdContext. The bannerView
        // field always points to the most recent load, and the receive callback reads it.
        bannerView = new UnifiedBannerView(AdManager
                              .getManager().getCurrentActivity(),
                adItem.getPlacementId(), new UnifiedBannerADListener() {
            // 点击回报
            @Override
            public void onADClicked() {
                LogUtils
                .debugTagged(StringCipher.decode(new byte[]{}, 20),
                    StringCipher.decode(new byte[]{}, 121));
                adItem.onClicked();
            }

            // 关闭广告回调
            @Override
            public void onADClosed() {
                LogUtils
                .debugTagged(StringCipher.decode(new byte[]{}, 28),
                    StringDecoder.decode(new byte[]{}, 196));
                // A user close runs the same teardown as an explicit destroy, which also fires
                // onClosed.
                destroy(adItem);
            }

            // 曝光回调
            @Override
            public void onADExposure() {
                String logText2 = StringCipher.decode(new byte[]{}, 95)
                        + adItem.getSlotId();
                LogUtils
                .debugTagged(StringDecoder.decode(new byte[]{}, 42),
                    logText2);
                adItem.onShow();
                // Records are flushed between onShow and onExposure, so the flush sees the shown
                // state before exposure is reported.
                ReportManager.flushRecords(adItem);
                adItem.onExposure();
            }

            @Override
            public void onADLeftApplication() {
            }

            // 加载成功回调
            @Override
            public void onADReceive() {
                LogUtils
                .debugTagged(StringCipher.decode(new byte[]{}, 133),
                    StringCipher.decode(new byte[]{}, 227));
                String detailUrl = bannerView.getApkInfoUrl();
                // Extra info is read only when the map has a non-empty value under the checked
                // key. It is then stored on the item, and non-bidding items record the detail URL
                // with their configured price. Bidding items record it below, with the view's eCPM
                // instead.
                if (bannerView == null || bannerView.getExtraInfo() == null
                        || TextUtils.isEmpty((String) bannerView
                .getExtraInfo().get(
                                                StringCipher.decode(new byte[]{}, 19)))) {
                } else {
                    String imgUrls = (String) bannerView.getExtraInfo().get(
                                                 StringDecoder.decode(new byte[]{}, 215));
                    adItem.putExtra(StringCipher.decode(new byte[]{}, 128), imgUrls);
                    String detailText = StringDecoder.decode(new byte[]{}, 2) + detailUrl;
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 12), detailText);
                    if (!adItem.isBidding()) {
                        ReportManager.addRecord(adItem, detailUrl, "" + adItem.getPrice());
                    }
                }
                if (adItem.isBidding()) {
                    // The bid uses the view cached for the slot. If destroy has already removed
                    // it, the bid fails instead of dereferencing null.
                    UnifiedBannerView bannerNew = banners.get(adItem.getSlotId());
                    if (bannerNew == null) {
                        adItem.onBidFailed("", StringDecoder.decode(new byte[]{}, 89));
                        return;
                    }
                    ReportManager.addRecord(adItem, detailUrl, "" + bannerNew.getECPM());
                    // The callback is set before submitBid, so the auction result can reach it
                    // even if it arrives right away.
                    adItem.setBidCallback(new AdItem.AdBidCallback() {
                        @Override
                        public void onFail() {
                            LogUtils
                            .debugTagged(StringCipher.decode(new byte[]{}, 128),
                                StringCipher.decode(new byte[]{}, 97));
                            sendLossNotice(banners, adItem);
                        }

                        @Override
                        public void onWin() {
                            LogUtils
                            .debugTagged(StringDecoder.decode(new byte[]{}, 218),
                                StringDecoder.decode(new byte[]{}, 120));
                            adItem.onReady();
                        }
                    });

                    // An eCPM of -1 is reported as a failed bid and is not submitted.
                    if (bannerNew.getECPM() == -1) {
                        adItem.onBidFailed("", StringCipher.decode(new byte[]{}, 231));
                    } else {
                        adItem.submitBid(bannerNew.getECPM());
                    }
                }
            }

            // 失败的回调
            @Override
            public void onNoAD(AdError adError) {
                // The same SDK error is routed as a load failure for normal items and as a bid
                // failure for bidding items. In both cases the error code is passed as a string.
                if (!adItem.isBidding()) {
                    String logText = StringDecoder.decode(new byte[]{}, 175) + adError.getErrorCode()
                            + StringCipher.decode(new byte[]{}, 1)
                            + adError.getErrorMsg();
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 247),
                        logText);
                    adItem.onLoadFailed(String.valueOf(adError.getErrorCode()),
                            adError.getErrorMsg());
                } else {
                    String logText = StringCipher.decode(new byte[]{}, 235) + adItem.getLabel()
                            + adError.getErrorCode()
                            + StringCipher.decode(new byte[]{}, 53)
                            + adError.getErrorMsg();
                    LogUtils.debugTagged(StringCipher.decode(new byte[]{}, 194),
                        logText);
                    adItem.onBidFailed(String.valueOf(adError.getErrorCode()),
                            adError.getErrorMsg());
                }
            }
        });
        // The view is stored before loadAD, so that show and the listener callbacks can find it by
        // slot id.
        banners.put(adItem.getSlotId(), bannerView);
        //不使用自动刷新功能
        bannerView.setRefresh(0);
        // Loading is asynchronous, and its outcome arrives only through the listener above.
        bannerView.loadAD();
    }
}
