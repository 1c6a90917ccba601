/*
 * Drives three ad flows for the TT ad SDK, each keyed by AdItem.getAdId() in SparseArrays. loadAd
 * requests one native ad and hands the result to NativeAdLoadListener, which renders a bottom
 * banner and records its container. removeAd later tears that container down and clears enabled,
 * which stops a pending load from rendering. loadFeedAd fetches a feed ad and its first image and
 * caches both; showLoaded then passes them to the NativeAdHolder singleton and drops them, and
 * release dismisses that holder. showAd displays a NativeAd from nativeAds centred over the
 * current activity.
 */
package ad.banner.express;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.elvarel.entry.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.common.decode.TextDecoder;

import ad.common.text.codec.strings.StringDecoder;
import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import analytics.report.net.config.AdSdkManager;
import app.ads.view.AdContainerView;
import app.ads.view.NativeAd;
import app.image.ImageLoader;
import app.storage.LogUtils;
import app.toast.ActivityChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads and shows native and feed ads from the TT ad SDK, keyed by the ad item's id.
 */
public class NativeAdManager{
    /**
     * showAd reads this array and empties it per id.
     */
    public SparseArray<NativeAd> nativeAds;
    //整个Ad布局的高度，用以控制view的展示
    public int adHeight;
    /**
     * screenWidth and adHeight size the showAd popup. For example, a screenWidth of 1080 gives a
     * width of 864. If adHeight is left at -1, it equals FrameLayout.LayoutParams.MATCH_PARENT.
     */
    public int screenWidth;
    public SparseArray<TTNativeAd> ttNativeAds;
    public SparseArray<Bitmap> logoBitmaps;
    /**
     * removeAd clears enabled and each loadAd sets it again; NativeAdLoadListener renders only
     * while it is true.
     */
    public boolean enabled;
    public SparseArray<FrameLayout> containers;

    public NativeAdManager() {
        this.enabled = true;
        this.ttNativeAds = new SparseArray<>();
        this.logoBitmaps = new SparseArray<>();
        this.containers = new SparseArray<>();
        this.nativeAds = new SparseArray<>();
        adHeight = -1;
    }

    /**
     * These static accessors are used by NativeAdLoadListener. They return raw SparseArray types,
     * so values put through them are not type-checked.
     */
    public static SparseArray getContainers(NativeAdManager manager) {
        return manager.containers;
    }

    public static SparseArray getTtNativeAds(NativeAdManager manager) {
        return manager.ttNativeAds;
    }

    public static SparseArray getLogoBitmaps(NativeAdManager manager) {
        return manager.logoBitmaps;
    }

    public static boolean isEnabled(NativeAdManager manager) {
        return manager.enabled;
    }

    public void loadAd(AdItem adItem, AdContext adContext) {
        // Re-enabling here undoes an earlier removeAd, so the new banner can render.
        this.enabled = true;
        // Requests exactly one ad, with deep links allowed and a 690 by 690 accepted image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adItem.getCodeId())
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 690)
                .build();
        TTAdSdk.getAdManager().createAdNative(AdManager.getManager().getApplication())
                .loadNativeAd(adSlot, new NativeAdLoadListener(this, adItem, adContext));
    }

    public void showAd(final AdItem adItem, AdContext adContext) {
        NativeAd nativeAd = nativeAds.get(adItem.getAdId());
        // The entry is removed before the null check, so each stored NativeAd is shown at most
        // once, even when showing fails below.
        nativeAds.remove(adItem.getAdId());
        if (nativeAd != null) {
            // Without an AdContext or a current activity there is nowhere to add the view. The
            // item gets an error and the NativeAd, already removed, is dropped.
            if (adContext == null || AdSdkManager.getSdkInstance().getCurrentActivity() == null) {
                adItem.notifyError("", StringDecoder.decode(new byte[]{}, 199));
                return;
            }
            int adW = (int) (screenWidth * 0.8);
            AdContainerView adContainerView = new AdContainerView(AdSdkManager.getSdkInstance().getCurrentActivity());
            adContainerView.renderView(nativeAd, adW, adHeight);
            adContainerView.setClickCloseListener(new AdContainerView.CloseListener() {
                @Override
                public void onClose() {
                    // Closing sends show and then close, the same pair that onAdShown sends.
                    adItem.notifyShow();
                    adItem.notifyClose();
                }
            });
            // The whole container is the only clickable view passed to registerViews.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(adContainerView);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adW, adHeight);
            layoutParams.gravity = Gravity.CENTER;
            AdSdkManager.getSdkInstance().getCurrentActivity().addContentView(adContainerView, layoutParams);
            nativeAd.registerViews(adContainerView, clickViews, null);
        } else {
            adItem.notifyError("", StringDecoder.decode(new byte[]{}, 56));
        }
    }

    public void onAdShown(AdItem adItem) {
        adItem.notifyShow();
        adItem.notifyClose();
    }

    public void loadFeedAd(final AdItem adItem) {
        boolean portrait = ActivityChecker.isPortrait(AdManager.getManager().getApplication());
        // The requested image size follows orientation: 1080 by 1920 in portrait and 1920 by 1080
        // in landscape. Unlike loadAd, no ad count is set here.
        final AdSlot.Builder builder = portrait ? new AdSlot.Builder().
                setCodeId(adItem.getCodeId())
                .setSupportDeepLink(true).setImageAcceptedSize(1080, 1920) :
                new AdSlot.Builder().
                        setCodeId(adItem.getCodeId()).
                        setSupportDeepLink(true).setImageAcceptedSize(1920, 1080);
        AdSlot adSlot = builder.build();
        TTAdSdk.getAdManager().createAdNative(AdManager.getManager().getApplication()).loadFeedAd(
                adSlot, new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils.debugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 28) + s);
                        // The feed flow reports failures with notifyLoadError, not the notifyError
                        // used by the banner flow.
                        adItem.notifyLoadError(String.valueOf(i), s);

                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> list) {
                        adItem.notifyResponse();
                        if (list == null || list.isEmpty() || list.get(0) == null) {
                            LogUtils.debugMessage(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 43));
                            adItem.notifyLoadError("", TextDecoder.decode(new byte[]{}, 32));
                            return;
                        }
                        LogUtils.logDebug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 121));
                        final TTNativeAd ad = list.get(0);
                        // Only the first image URL is fetched. An ad with no image list, or with a
                        // null first URL, is reported as a load error.
                        if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0).getImageUrl() != null) {
                            ImageLoader.getLoader().loadImageDefault(AdManager.getManager().getApplication(), ad.getImageList().get(0).getImageUrl(), new ImageLoader.ImageCallback() {
                                @Override
                                public void onLoadFail(String url, String errorMsg) {
                                    LogUtils.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 216));
                                    adItem.notifyLoadError("", TextDecoder.decode(new byte[]{}, 67));
                                }

                                @Override
                                public void onLoadSuccess(String url, Bitmap bmp) {
                                    if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 206)))) {
                                        String tfId = (String) ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 194));
                                        adItem.putExtra(TextDecoder.decode(new byte[]{}, 22), tfId);
                                    }
                                    // The value sent to Inspent.tjEvent comes from the ad's media
                                    // extra info when useMediaExtra() is true, and from the item's
                                    // own event value otherwise. Appending an empty string turns
                                    // the value into text, so a null becomes "null".
                                    if (adItem.useMediaExtra()) {
                                        Inspent.tjEvent(adItem, ad.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 3)) + "");
                                    } else {
                                        Inspent.tjEvent(adItem, adItem.getEventValue() + "");
                                    }
                                    adItem.notifyLoaded();
                                    // The ad and the bitmap are stored under the same id, because
                                    // showLoaded shows only when both are present.
                                    ttNativeAds.put(adItem.getAdId(), ad);
                                    logoBitmaps.put(adItem.getAdId(), bmp);
                                }
                            });
                        } else {
                            adItem.notifyLoadError("", TextDecoder.decode(new byte[]{}, 143));
                        }
                    }
                });
    }

    public void release(AdItem adItem) {
        // A show is reported only while the holder is showing; dismiss and close are sent in every
        // case.
        if (NativeAdHolder.getInstance().showing) {
            adItem.notifyShow();
        }
        NativeAdHolder.getInstance().dismiss();
        adItem.notifyClose();
    }

    public void showLoaded(AdItem adItem, AdContext adContext) {
        // Displaying needs an activity from the AdContext. Without one, the item gets an error and
        // the cached entries stay in place.
        if (adContext == null || adContext.getActivity() == null) {
            LogUtils.logDebug(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 255));
            adItem.notifyError("", TextDecoder.decode(new byte[]{}, 200));
            return;
        }
        // If either cached part is missing, nothing is shown and no error is reported, but the
        // entries are still cleared below.
        if (ttNativeAds.get(adItem.getAdId()) != null && logoBitmaps.get(adItem.getAdId()) != null) {
            NativeAdHolder.getInstance().show(adContext, ttNativeAds.get(adItem.getAdId()), adItem, logoBitmaps.get(adItem.getAdId()));
        }
        // Removing both entries means each cached feed ad can be shown only once.
        ttNativeAds.remove(adItem.getAdId());
        logoBitmaps.remove(adItem.getAdId());
    }

    public void removeAd(AdItem adItem) {
        // DislikeCallback calls this when the user picks a dislike option.
        adItem.notifyClose();
        FrameLayout container = containers.get(adItem.getAdId());
        if (container != null) {
            container.removeAllViews();
            ActivityChecker.removeFromParent(container);
        }
        containers.remove(adItem.getAdId());
        // Clearing enabled also stops any banner load still in flight on this manager from
        // rendering, until loadAd is called again.
        this.enabled = false;
    }

    public void clearAd(AdItem adItem) {
        // clearAd only sends the loaded notification again; it removes no cached entries.
        adItem.notifyLoaded();
    }
}
