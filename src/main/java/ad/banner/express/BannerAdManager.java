/*
 * Loads and shows express banner ads from the TTAd SDK for AdItem slots, in two ways. Bidding
 * items are preloaded by loadBannerAd, which caches the ad in ads under the item id. showBannerAd
 * later reports the win price, binds listeners and renders the cached ad, or reportLossAndRemove
 * reports a loss. Non-bidding items are signalled as won at once by requestBannerAd, then loaded
 * and rendered in a single pass by loadSimpleBannerAd when shown. bindInteractionListeners
 * attaches the rendered view and records it in adViews, which destroyAd clears; primeRitCode and
 * retryCount carry state across successive loads.
 */
package ad.banner.express;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvarel.entry.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dkj.wfmrmfl.R;
import com.text.util.StringCodec;
import ad.common.text.codec.impl.StringDecoder;
import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import ad.image.RemoteConfigManager;
import analytics.report.net.config.AdSdkManager;
import app.config2.PromoConfig;
import app.storage.LogUtils;
import app.toast.ActivityChecker;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdManager extends DexLoaderHolder {

    /**
     * Loaded bidding ads keyed by AdItem id, kept between the load and the show or loss. Entries
     * are removed by onFail, reportLossAndRemove and destroyAd.
     */
    public SparseArray<TTNativeExpressAd> ads = new SparseArray<>();
    /**
     * Rendered banner views keyed by AdItem id, filled in onRenderSuccess so destroyAd can dismiss
     * the view later.
     */
    public SparseArray<View> adViews = new SparseArray<>();
    /**
     * Code id of the first item whose extra JSON has type 1. Once set, the shown code never
     * replaces or clears it, so later slots reuse it as the prime rit.
     */
    public String primeRitCode;
    /**
     * Number of bidding loads counted since the prime rit was last sent; reset to 0 each time it
     * is sent.
     */
    public int retryCount = 0;

    public final void loadBannerAd(final AdItem item) {
        // The current activity is dereferenced below for the window size, so it must not be null
        // when a load starts.
        Activity activity = AdSdkManager.getSdkInstance().getCurrentActivity();

        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 128) + item.getCodeId());

        DisplayMetrics dm = AdManager.getManager().getApplication().getResources().getDisplayMetrics();
        float density = AdManager.getManager().getApplication().getResources().getDisplayMetrics().density;


        int configMaxWidth = PromoConfig.getInstance().getMaxWidth();
        int mExpressViewWidth;
        //这里的mExpressViewWidth就是模板渲染的宽期望大小。
        Point point = new Point();
        // Fills point with the display size in pixels; only point.x is used to size the slot.
        activity.getWindowManager().getDefaultDisplay().getSize(point);

        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 53) + point.x);

        // With no configured max width, the requested width is 13/32 of the screen width using
        // integer division, e.g. 1080 * 13 / 32 = 438. Otherwise the full width is used, e.g.
        // 1080.
        if (configMaxWidth == 0) {
            mExpressViewWidth = point.x * 13 / 32;

            int v1 = Math.round((float) point.x / 6.4f / (float) 2);
            LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 79));
        } else {
            LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 34));
            mExpressViewWidth = point.x;

            int v1 = Math.round((float) point.x / 6.4f);
        }

        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 61) + mExpressViewWidth);
        // dpToPx divides by density, so on a density of 3.0 the value 438 becomes (int)(146 + 0.5)
        // = 146, and 1080 becomes 360. This is the width passed to the slot, with a fixed height
        // of 55.
        int testWidth = dpToPx(mExpressViewWidth);

        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 165) + testWidth);

        // The builder is kept unbuilt so that the prime rit and load sequence can still be added
        // from the item's extra JSON.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(item.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(testWidth, 55)
                .setImageAcceptedSize(640, 100)
                .setAdLoadType(TTAdLoadType.PRELOAD);
        // Extra JSON for the slot; a null or empty value skips the prime rit logic entirely.
        String param = item.getExtra(StringCodec.decode(new byte[]{}, 131));
        if (!TextUtils.isEmpty(param)) {
            try {
                JSONObject object = new JSONObject(param);
                // A missing or non-integer entry throws JSONException, which is caught below, and
                // the slot is then built without the prime rit fields.
                int mgType = object.getInt(StringDecoder.decode(new byte[]{}, 186));

                int maxLoad = 0;

                // The second entry is optional: if it fails to parse, maxLoad is 0 and every type
                // 1 load sends the prime rit.
                try {
                    maxLoad = object.getInt(StringCodec.decode(new byte[]{}, 61));
                } catch (JSONException e) {
                    e.printStackTrace();
                    maxLoad = 0;
                }

                // Example with maxLoad 3 on bidding loads: retryCount goes 0 to 1, then 1 to 2. On
                // the third load 2 + 1 < 3 fails, so the prime rit and sequence are set and the
                // count resets. Non-bidding items always take the else branch.
                if (mgType == 1) {
                    if (primeRitCode == null) {
                        primeRitCode = item.getCodeId();
                    }
                    // Count bidding loads until maxLoad is reached, then send the prime rit with the load sequence
                    if (maxLoad != 0 && item.isBidding() && retryCount + 1 < maxLoad) {
                        retryCount++;
                    } else {
                        if (item.isBidding()) {
                            LogUtils.logDebug(HeadlineAdAdapter.TAG, item.getLabel() + StringCodec.decode(new byte[]{}, 162) + maxLoad);
                        }
                        builder.setPrimeRit(primeRitCode);
                        // Integer.valueOf throws NumberFormatException on a null or non-numeric
                        // extra. That is caught below after setPrimeRit has already been applied,
                        // with retryCount left unreset.
                        builder.setAdloadSeq(Integer.valueOf(item.getExtra(StringDecoder.decode(new byte[]{}, 170))));
                        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 229) + primeRitCode + StringCodec.decode(new byte[]{}, 121) + item.getExtra(StringDecoder.decode(new byte[]{}, 98)));
                        retryCount = 0;
                    }
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }

        AdSlot adSlot = builder.build();
        TTAdManager adManager = TTAdSdk.getAdManager();
        // The native loader is created with the application context, not the activity.
        TTAdNative adNative = adManager.createAdNative(AdManager.getManager().getApplication());
        //使用Banner广告
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

                LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 177) + code + StringCodec.decode(new byte[]{}, 7) + message);
                // Load errors go to reportError here, while the simple path uses reportFailure.
                item.reportError(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The item is marked loaded before the price and extras are read.
                item.markLoaded();

                TTNativeExpressAd ad = ads.get(0);

                // For bidding items the reported value comes from the ad's media extra info,
                // otherwise from the item's own price. String concatenation turns a null into the
                // text null.
                Inspent.tjEvent(item, (item.isBidding() ? ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 149)) : item.getPrice()) + "");

                if (ad != null) {
                    if (ad.getMediaExtraInfo() != null) {
                        // When this media extra entry is a non-empty string, another string entry
                        // is copied into the item's extras.
                        if (!TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringCodec.decode(new byte[]{}, 6)))) {
                            item.setExtra(StringDecoder.decode(new byte[]{}, 107), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 144)));
                        }
                    }
                }

                if (ads != null && ads.size() != 0) {
                    final TTNativeExpressAd bidAd = ads.get(0);
                    // Caching under the item id lets showBannerAd and reportLossAndRemove find
                    // this ad later.
                    getAds(BannerAdManager.this).put(item.getId(), bidAd);
                    // The item decides the bid outcome later; onWin only forwards it, while onFail
                    // sends the loss to the SDK and drops the cached ad.
                    item.setBidCallback(new AdItem.AdBidCallback() {
                        @Override
                        public void onWin() {
                            LogUtils.debugTagged(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 153));
                            item.onWinBid();
                        }

                        @Override
                        public void onFail() {
                            LogUtils.debugTagged(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 70));

                            // The loss price is an Integer from media extra info, converted by
                            // RemoteConfigManager.toPrice, whereas the win path uses toPriceValue.
                            bidAd.loss((double) RemoteConfigManager.toPrice((Integer) bidAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 178))), StringDecoder.decode(new byte[]{}, 28), null);
                            getAds(BannerAdManager.this).remove(item.getId());


                        }
                    });
                    // A null entry is reported as an error even though the ad stays cached in ads.
                    // Otherwise an Integer from the media extra info becomes the item's price and
                    // is reported again.
                    if (bidAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 140)) == null) {
                        item.reportError("", StringDecoder.decode(new byte[]{}, 148));
                    } else {
                        item.setPrice((Integer) bidAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 106)));
                        Inspent.tjEvent(item, item.getPrice() + "");
                    }
                } else {
                    item.reportError("", StringCodec.decode(new byte[]{}, 105));
                }

            }
        });

    }

    /**
     * Single-pass load for non-bidding items: it uses no caching, prime rit or load type, and the
     * ad is rendered as soon as it arrives.
     */
    public void loadSimpleBannerAd(final AdItem item, final AdContext context) {
        Activity activity = AdSdkManager.getSdkInstance().getCurrentActivity();

        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 42) + item.getCodeId());

        DisplayMetrics dm = AdManager.getManager().getApplication().getResources().getDisplayMetrics();
        float density = AdManager.getManager().getApplication().getResources().getDisplayMetrics().density;


        int configMaxWidth = PromoConfig.getInstance().getMaxWidth();
        int mExpressViewWidth;
        //这里的mExpressViewWidth就是模板渲染的宽期望大小。
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);

        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 5) + point.x);

        if (configMaxWidth == 0) {
            mExpressViewWidth = point.x * 13 / 32;

            int v1 = Math.round((float) point.x / 6.4f / (float) 2);
            LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 255));
        } else {
            LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 118));
            mExpressViewWidth = point.x;

            int v1 = Math.round((float) point.x / 6.4f);
        }

        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 115) + mExpressViewWidth);
        int testWidth = dpToPx(mExpressViewWidth);

        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 24) + testWidth);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(item.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(testWidth, 55)
                .setImageAcceptedSize(640, 100)
                .build();
        TTAdManager adManager = TTAdSdk.getAdManager();
        TTAdNative adNative = adManager.createAdNative(AdManager.getManager().getApplication());
        //使用Banner广告
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 115) + code + StringDecoder.decode(new byte[]{}, 202) + message);
                item.reportFailure(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                item.markLoaded();
                TTNativeExpressAd ad = ads.get(0);
                if (ad != null) {
                    if (ad.getMediaExtraInfo() != null) {
                        if (!TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringCodec.decode(new byte[]{}, 184)))) {
                            item.setExtra(StringCodec.decode(new byte[]{}, 75), (String) ad.getMediaExtraInfo().get(StringCodec.decode(new byte[]{}, 217)));
                        }
                    }
                }

                // Unlike loadBannerAd, this path copies the extra before reporting the event.
                Inspent.tjEvent(item, (item.isBidding() ? ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 9)) : item.getPrice()) + "");

                // The context is checked only after loading, so a missing context or activity
                // discards the loaded ad and reports failure.
                if (context == null || context.getActivity() == null) {
                    LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 82));
                    item.reportFailure("", StringCodec.decode(new byte[]{}, 14));
                    return;
                } else {
                    LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 211));
                }

                // A global ad-disabled switch also discards the loaded ad.
                if (AdManager.getManager().isAdDisabled()) {
                    item.reportFailure("", StringDecoder.decode(new byte[]{}, 153));
                    LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 57));
                    return;
                }
                // Listeners are bound and rendering starts only for items that are not closed. A
                // closed item's ad is left unrendered.
                if (item.getState() != AdItem.CLOSED) {
                    bindInteractionListeners(ad, item, context);

                    ad.render();
                }
            }
        });

    }

    /**
     * Bidding items are preloaded now. Non-bidding items report a win immediately and are loaded
     * later by showBannerAd.
     */
    public void requestBannerAd(final AdItem item) {
        if (item.isBidding()) {
            loadBannerAd(item);
        } else {
            item.onWinBid();
        }
    }

    /**
     * The loss is reported only for bidding items that still have a cached ad, but the cache entry
     * is removed in every case.
     */
    public void reportLossAndRemove(AdItem item) {
        if (item.isBidding()) {
            if (ads.get(item.getId()) != null) {
                ads.get(item.getId()).loss((double) RemoteConfigManager.toPrice((Integer) ads.get(item.getId()).getMediaExtraInfo().get(StringCodec.decode(new byte[]{}, 145))), StringDecoder.decode(new byte[]{}, 60), null);
            }

        }
        ads.remove(item.getId());
    }

    /**
     * The view is dismissed before the references to it and its ad are dropped and the item is
     * destroyed.
     */
    public void destroyAd(AdItem item) {
        ActivityChecker.dismiss(adViews.get(item.getId()));
        adViews.remove(item.getId());
        ads.remove(item.getId());
        item.destroy();
        LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 103));
    }

    /**
     * loadSimpleBannerAd and showBannerAd both reject a null context before calling this, which
     * matters because the dislike callback below reads context.getActivity().
     */
    public final void bindInteractionListeners(TTNativeExpressAd ad, final AdItem item, final AdContext context) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View adView, int i) {
                LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 231) + i);
                item.onClicked();
            }

            @Override
            public void onAdShow(View adView, int i) {
                LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 206) + i);
                item.onShown();
                // The item's shown state is updated before the show event is reported.
                Inspent.tjShowEvent(item);
            }

            @Override
            public void onRenderFail(View adView, String value, int code) {
                LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 158) + code + StringCodec.decode(new byte[]{}, 217) + value);
                item.reportFailure(String.valueOf(code), value);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 147) + width + StringDecoder.decode(new byte[]{}, 193) + height);
                // An item closed while rendering is not attached, so it never enters adViews.
                if (item.getState() == AdItem.CLOSED) {
                    return;
                }

                Activity activity = AdSdkManager.getSdkInstance().getCurrentActivity();

                LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 118) + activity.toString() + StringCodec.decode(new byte[]{}, 55) + activity.getClass().getName());
                // The disabled switch is checked again at render time, since it may change after
                // loading.
                if (AdManager.getManager().isAdDisabled()) {
                    item.reportFailure("", StringCodec.decode(new byte[]{}, 220));
                    LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 170));
                    return;
                }
                // Wrap-content size with bottom-center gravity, used when the view is wrapped in a
                // FrameLayout or added straight to the activity content.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

                // Each attached banner view gets the same resource id.
                view.setId(R.id.ior);
                ViewGroup rlResult = new FrameLayout(AdSdkManager.getSdkInstance().getCurrentActivity());

                if (context != null) {
                    // With no max width, the narrower view from loading is wrapped in a
                    // FrameLayout and centered at the bottom. With a max width, the full-width
                    // view is attached as is.
                    if (PromoConfig.getInstance().getMaxWidth() == 0) {

                        rlResult.addView(view, layoutParams);
                        context.attachView(rlResult, StringCodec.decode(new byte[]{}, 227));
                    } else {
                        context.attachView(view, StringDecoder.decode(new byte[]{}, 145));
                    }


                } else {
                    // Without a context, the view goes directly into the current activity's
                    // content.
                    AdSdkManager.getSdkInstance().getCurrentActivity().addContentView(view, layoutParams);
                }
                item.onAttached();
                // Recorded only after a successful attach, so destroyAd can dismiss it.
                adViews.put(item.getId(), view);
            }
        });
        ad.setDislikeCallback(context.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {

                // Choosing any dislike option tears the banner down through destroyAd.
                destroyAd(item);
                LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 10) + value);
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onCancel() {
                LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 82));
            }
        });
    }


    /**
     * Non-bidding items are loaded and rendered here. Bidding items reuse the ad cached by
     * loadBannerAd once the context and the disabled switch pass.
     */
    public void showBannerAd(AdItem item, AdContext context) {
        if (!item.isBidding()) {
            loadSimpleBannerAd(item, context);
        } else {
            if (context == null || context.getActivity() == null) {
                LogUtils.logDebug(HeadlineAdAdapter.TAG, StringCodec.decode(new byte[]{}, 187));
                item.reportFailure("", StringCodec.decode(new byte[]{}, 212));
                return;
            } else {
                LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 74));
            }

            if (AdManager.getManager().isAdDisabled()) {
                item.reportFailure("", StringCodec.decode(new byte[]{}, 91));
                LogUtils.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 83));
                return;
            }


            // The cached ad is looked up by item id. The win price is converted by toPriceValue
            // from an Integer in the media extra info.
            TTNativeExpressAd ad = ads.get(item.getId());
            if (ad != null) {
                if (item.isBidding()) {
                    ad.win((double) RemoteConfigManager.toPriceValue((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 112))));
                }
            }
            // Like the simple path, a closed item is not bound or rendered.
            if (item.getState() != AdItem.CLOSED) {

                bindInteractionListeners(ad, item, context);
                ad.render();
            }
        }
    }

    // Divides a pixel value by the current activity's screen density
    public static int dpToPx(float dpValue) {
        Activity a = AdSdkManager.getSdkInstance().getCurrentActivity();
        float scale = a.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest integer instead of
        // truncating.
        return (int) (dpValue / scale + 0.5f);
    }

    /**
     * Static accessor for the instance's rendered-view map, returned as a raw SparseArray.
     */
    public static SparseArray getAdViews(BannerAdManager adManager) {
        return adManager.adViews;
    }

    /**
     * Static accessor for the ad cache; the anonymous load callbacks use it to reach the outer
     * instance's map.
     */
    public static SparseArray getAds(BannerAdManager adManager) {
        return adManager.ads;
    }

    /**
     * Static entry point that delegates to bindInteractionListeners on the given manager.
     */
    public static void setupInteraction(BannerAdManager bannerAdManager, TTNativeExpressAd ads, AdItem item, AdContext context) {
        bannerAdManager.bindInteractionListeners(ads, item, context);
    }
}
