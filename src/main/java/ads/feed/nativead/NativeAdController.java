/*
 * Loads and shows the SDK's feed and native ads for bid records, keeping per-request state in
 * sparse arrays keyed by bidInfo.getRequestId(). For feed ads, preloadFeedAd stores the ad and its
 * first image's bitmap once the bitmap has loaded, and showFeedAd hands both to NativeAdOverlay
 * and then drops them. For native ads, loadNativeAd passes the work to a NativeAdLoadListener,
 * which renders a bottom banner and records its frame in layoutMap. removeNativeAd tears that
 * frame down and clears canShow.
 */
package ads.feed.nativead;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.brrw.AdConstants;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.s.g.StringDecoder;

import ads.slot.AdBidInfo;
import ads.slot.AdContainer;
import ads.slot.AdManager;
import ads.core.base.view.NativeAdData;
import ads.core.base.view.NativeDialogView;
import ads.core.common.app.lifecycle.AppEnvironment;
import ads.core.common.util.image.ImageLoadCallback;
import ads.core.common.util.image.ImageLoader;
import ads.core.common.util.log.AdLog;
import ads.core.common.util.ui.ViewUtils;
import ads.protect.text.codec.impl.StringCodec;

import java.util.ArrayList;
import java.util.List;

public class NativeAdController {
    /**
     * Holds loaded feed ads keyed by request id; an entry appears only after its bitmap has
     * loaded.
     */
    public SparseArray<TTNativeAd>adMap =new SparseArray<>();
    /**
     * Holds first-image bitmaps, each paired with the adMap entry under the same request id.
     */
    public SparseArray<Bitmap>bitmapMap = new SparseArray<>();
    /**
     * NativeAdLoadListener checks this flag before rendering. loadNativeAd sets it to true and
     * removeNativeAd sets it to false, so after a removal, answers to earlier requests show
     * nothing until the next loadNativeAd.
     */
    public boolean canShow = true;
    /**
     * Holds the bottom-banner frames added by NativeAdLoadListener, so that removeNativeAd can
     * find and detach them.
     */
    public SparseArray<FrameLayout> layoutMap =new SparseArray<>();
    public SparseArray<NativeAdData> adDataMap= new SparseArray<>();
    /**
     * Only adHeight is set to -1 (the value of LayoutParams.MATCH_PARENT); adWidth starts at 0.
     */
    public  int adWidth,adHeight=-1;

    /**
     * The image size follows the screen orientation: 1080x1920 in portrait and 1920x1080
     * otherwise.
     */
    public void preloadFeedAd(AdBidInfo bidInfo) {
        AdSlot adSlot;
        if (ViewUtils.isPortrait(AdManager.getInstance().getApplication())) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(bidInfo.getCodeId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(bidInfo.getCodeId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1920, 1080)
                    .build();
        }
        // 使用TTAdSdk获取广告管理器
        TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication()).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

            // The SDK error code is passed on as its decimal string.
            @Override
            public void onError(int code, String message) {
                AdLog.e(AdConstants.TAG, StringCodec.decode(new byte[]{}, 198) + message);
                bidInfo.onFeedLoadError(String.valueOf(code),message);

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // onResponse is reported before the list is checked, so an empty answer counts as
                // a response before the error follows.
                bidInfo.onResponse();
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    AdLog.e(AdConstants.TAG, StringDecoder.decode(new byte[]{}, 78));
                    bidInfo.onFeedLoadError("", StringCodec.decode(new byte[]{}, 236));
                    return;
                }
                AdLog.i(AdConstants.TAG, StringCodec.decode(new byte[]{}, 126));

                // Only the first ad is used; any others in the list are ignored.
                TTNativeAd ad = list.get(0);
                // The ad is kept only if its first image has a URL and the bitmap loads. Until
                // that happens, showFeedAd finds nothing for this request.
                if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0).getImageUrl() != null) {
                    ImageLoader.getInstance().loadBitmap(AdManager.getInstance().getApplication(), ad.getImageList().get(0).getImageUrl(), new ImageLoadCallback() {

                        @Override
                        public void onLoadFail(String url, String error) {
                            AdLog.e(AdConstants.TAG, StringCodec.decode(new byte[]{}, 141));
                            bidInfo.onFeedLoadError("", StringDecoder.decode(new byte[]{}, 133));
                        }

                        @Override
                        public void onLoadSuccess(String url, Bitmap data) {
                            // A media-extra entry is copied into the bid record only when it is a
                            // non-empty string; the cast expects a String value.
                            if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringCodec.decode(new byte[]{}, 102)))) {
                                bidInfo.putExtra(StringDecoder.decode(new byte[]{}, 176), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 17)));
                            }
                            // Reports the media-extra entry if the bid record now has media extra,
                            // otherwise the record's fallback id. Concatenating with the empty
                            // string turns a null into the text "null".
                            Inspent.tjEvent(bidInfo,  "" + (bidInfo.hasMediaExtra() ? ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 192)) : bidInfo.getFallbackId()));
                            bidInfo.notifyRendered();
                            // The ad and bitmap are stored together, after notifyRendered, so that
                            // showFeedAd's check for both can pass.
                            adMap.put(bidInfo.getRequestId(), ad);
                            bitmapMap.put(bidInfo.getRequestId(), data);
                        }
                    });
                } else {
                    bidInfo.onFeedLoadError("", StringDecoder.decode(new byte[]{}, 215));
                }

            }
        });
    }

    /**
     * 加载原生广告
     */
    public void loadNativeAd(AdBidInfo bidInfo, AdContainer adContainer){
        // 创建TT广告加载器
        this.canShow = true;
        // canShow was reset above so that an earlier removal does not block this load. One ad with
        // 690x690 images is requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bidInfo.getCodeId())
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690,690)
                .build();

        // The container travels with the listener, because rendering happens when the answer
        // arrives.
        TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication()).loadNativeAd(adSlot, new NativeAdLoadListener(this, bidInfo, adContainer));
    }
    /**
     * Reports closed first, then empties and detaches the frame stored for this request. If no
     * frame is stored, that step is skipped, but the entry is still removed and canShow is still
     * cleared.
     */
    public void removeNativeAd(AdBidInfo bidInfo) {
        bidInfo.notifyClosed();
        FrameLayout mExpressContainer = layoutMap.get(bidInfo.getRequestId());
        if (mExpressContainer != null) {
            mExpressContainer.removeAllViews();
            ViewUtils.removeFromParent(mExpressContainer);
        }
        layoutMap.remove(bidInfo.getRequestId());
        this.canShow = false;
    }
    /**
     * Always sends shown immediately before closed.
     */
    public void finishAd(AdBidInfo bidInfo) {
        bidInfo.notifyShown();
        bidInfo.notifyClosed();
    }
    /**
     * Shown is reported only if the overlay's finished flag is set, and the flag is read before
     * reset() runs on the same overlay. Closed is reported in every case.
     */
    public void closeFeedAd(AdBidInfo bidInfo) {
        if (NativeAdOverlay.getInstance().finished) {
            bidInfo.notifyShown();
        }
        NativeAdOverlay.getInstance().reset();
        bidInfo.notifyClosed();
    }
    public void showFeedAd(AdBidInfo bidInfo, AdContainer adContainer) {
        // 检查 adContainer 是否为空或者其 activity 是否为空
        if (adContainer == null || adContainer.getActivity() == null) {
            // 如果为空，则打印日志并返回错误信息
            AdLog.i(AdConstants.TAG, StringDecoder.decode(new byte[]{}, 52));
            // The check fails when there is no container or the container has no activity; the
            // stored ad is left in place.
            bidInfo.onLoadError("", StringCodec.decode(new byte[]{}, 167));
            return;
        }
        // The ad is shown only when both the ad and its bitmap are stored. Otherwise nothing is
        // shown and no error is reported.
        if (adMap.get(bidInfo.getRequestId()) != null && bitmapMap.get(bidInfo.getRequestId()) != null) {
            // 显示该广告
            NativeAdOverlay.getInstance().showAdWithCallback(adContainer, adMap.get(bidInfo.getRequestId()),bidInfo , bitmapMap.get(bidInfo.getRequestId()));
        }
        // 从 adMap 和 bitmapMap 中移除对应的广告和图片
        adMap.remove(bidInfo.getRequestId());
        // The entries are removed whether or not the ad was shown, so each preload can be shown at
        // most once.
        bitmapMap.remove(bidInfo.getRequestId());
    }

    public void markRendered(AdBidInfo bidInfo) {
        bidInfo.notifyRendered();

    }

    public void showNativeAd(AdBidInfo bidInfo, AdContainer adContainer) {
        // The entry is removed before any check, so a show that fails still uses up its data.
        NativeAdData adData = adDataMap.get(bidInfo.getRequestId());
        adDataMap.remove(bidInfo.getRequestId());
        if(adData == null){
            bidInfo.onLoadError("", StringDecoder.decode(new byte[]{}, 114));
            return;
        }
        // The dialog is built on the top activity, not on the container's activity, so the top
        // activity is what must be present.
        if(adContainer == null || AppEnvironment.getInstance().getTopActivity() == null){
            bidInfo.onLoadError("", StringCodec.decode(new byte[]{}, 82));
            return;
        }
        // The width is 80% of adWidth, truncated; for example, adWidth 1080 gives 864.
        int sw = (int) (adWidth*0.8);
        NativeDialogView viewRegistrar = new NativeDialogView(AppEnvironment.getInstance().getTopActivity());
        viewRegistrar.renderView(adData, sw, adHeight);
        // Closing the dialog reports shown and then closed.
        viewRegistrar.setClickCloseListener(new NativeDialogView.OnCloseClickListener() {
            @Override
            public void onCloseClick() {
                bidInfo.notifyShown();
                bidInfo.notifyClosed();
            }
        });
        List<View> views = new ArrayList<>();
        views.add(viewRegistrar);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(sw, adHeight);
        params.gravity = Gravity.CENTER;
        // The dialog view itself is the only click view registered.
        adData.registerViews(viewRegistrar, views, null);
    }
}
