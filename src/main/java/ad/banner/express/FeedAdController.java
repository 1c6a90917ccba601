/*
 * Shows one feed ad as a full-screen overlay with a countdown ring. requestAd inflates the overlay
 * into a placement layout, checks the ids, starts the SDK and calls loadAd. loadAd requests one
 * ad, loadPoster downloads its first image, and showAd fills the views and registers the overlay
 * for clicks; onAdLoaded is a second entry that takes an ad and bitmap already in hand. A non-null
 * rootView marks an overlay as active, so inflateAdView refuses a second one until resetState
 * clears it. Outcomes go to the AdItem callback when set, or else become events tagged with
 * codeId.
 */
package ad.banner.express;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.report.net.config.AdSdkManager;
import app.config2.PromoConfig;
import app.message.DensityUtils;
import app.image.ImageLoader;
import app.storage.LogUtils;
import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import ad.text.codec.string.decode.StringDecoder;
import com.elvarel.entry.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.lib.crypt.StringCipher;
import com.dkj.wfmrmfl.R;
import com.ads.manager.CircleProgressView;

import java.util.List;

public class FeedAdController {
    /**
     * Assigned by the constructor, so the most recently constructed controller is the one
     * getInstance returns; getInstance creates one on first use.
     */
    public static FeedAdController instance;
    public RelativeLayout rootView;

    public RelativeLayout adContainer;
    public ImageView actionView;
    public ImageView closeView;
    public CircleProgressView countDownView = null;
    public ImageView creativeView;
    public ImageView bannerView;
    public ImageView posterView;
    public ImageView appIconView;
    public TextView appNameView;

    /**
     * Receives outcome events. Only onAdLoaded assigns it, so on the requestAd path it keeps any
     * earlier value; when null, each handler falls back to AdItem.reportEvent.
     */
    public AdItem callback = null;
    public String codeId;
    /**
     * Captured from the activity's orientation in inflateAdView and read by loadAd and showAd to
     * pick the image size and layout.
     */
    public boolean landscape;
    /**
     * Passed to finishAd when the countdown ring is tapped, so the tap reports completion when
     * true and failure when false; resetState clears it.
     */
    public boolean loaded = false;

    public FeedAdController() {
        instance = this;
    }

    public static FeedAdController getInstance() {
        if (instance == null) {
            new FeedAdController();
        }
        return instance;
    }

    /**
     * Inflates the overlay under parent and, if that succeeds, stores the callback and shows the
     * given ad and bitmap at once, skipping the request and image download. If an overlay is
     * already active, the callback gets a failure followed by onAdFinished.
     */
    public void onAdLoaded(AdContext parent, TTNativeAd ad, AdItem callback, Bitmap bitmap) {
        if (inflateAdView(AdSdkManager.getSdkInstance().getCurrentActivity(), parent)) {
            loaded = true;
            this.callback = callback;
            showAd(AdSdkManager.getSdkInstance().getCurrentActivity(), ad, bitmap);
        } else {
            callback.onAdFailed("", StringDecoder.decode(new byte[]{}, 146));
            callback.onAdFinished();
        }
    }

    /**
     * A null or empty id ends the attempt through finishAd(false), which also removes the overlay
     * that requestAd has already inflated.
     */
    public final boolean checkParams(String slotId, String appId) {
        if (slotId == null || slotId.length() == 0 || appId == null || appId.length() == 0) {
            finishAd(false);
            return false;
        }
        return true;
    }

    /**
     * Sends the terminal sequence, onAdComplete or onAdFailed followed by onAdFinished, when a
     * callback is set, or a CLOSE event otherwise. It then calls resetState, so later calls find
     * rootView null.
     */
    public final void finishAd(boolean success) {
        if(callback != null) {
            if(success) {
                callback.onAdComplete();
            } else {
                callback.onAdFailed("", "");
            }
            callback.onAdFinished();
        } else {
            AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 109), AdItem.AdEventType.CLOSE, codeId);
        }
        resetState();
    }

    /**
     * Reads the host app's own label through the package manager; showAd places it beside the app
     * icon in the landscape banner.
     */
    public final String getAppName(Activity context) {
        ApplicationInfo applicationInfo=null;
        PackageManager packageManager=null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageManager.getApplicationLabel(applicationInfo).toString();
    }

    public final void bindCloseListener() {
        // Tapping the countdown ring acts as the close control for the overlay.
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAd(loaded);
            }
        });
    }

    /**
     * 停止计时器并销毁所有资源
     */
    public void resetState() {
        loaded = false;
        // The view is detached from its parent before the reference is dropped, so the overlay
        // leaves the screen and is not left attached to the layout.
        DensityUtils.ActivityChecker.detachFromParent(this.rootView);
        if (countDownView != null) {
            countDownView.cancelAnimation();
        }
        // Clearing rootView lets the next inflateAdView proceed and turns a late showAd call into
        // a no-op.
        rootView = null;
    }

    /**
     * Builds a slot for one ad with deep-link support and asks the SDK for a feed ad. Results
     * arrive on the listener: an error or an empty list ends in finishAd(false), and an ad whose
     * first image has a URL goes on to loadPoster.
     */
    public final void loadAd(Activity activity, String codeId) {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true);

        if (landscape) {
            builder.setImageAcceptedSize(1080, 1920);
        } else {
            builder.setImageAcceptedSize(1920, 1080);
        }
        AdSlot adSlot = builder.setAdCount(1).build();
        // Stored so the event reports made in the listeners and in the other methods are tagged
        // with this slot.
        this.codeId = codeId;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.debugMessage(HeadlineAdAdapter.TAG,
                        StringCipher.decode(new byte[]{}, 105) + message);
                finishAd(false);
            }


            @Override
            public void onFeedAdLoad(List<TTFeedAd> feedAdList) {
                AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 170),
                        AdItem.AdEventType.LOADED, codeId);
                if (feedAdList == null || feedAdList.isEmpty() || feedAdList.get(0) == null) {
                    LogUtils.debugMessage(HeadlineAdAdapter.TAG,
                            StringCipher.decode(new byte[]{}, 227));
                    finishAd(false);
                    return;
                }

                LogUtils.logDebug(HeadlineAdAdapter.TAG,
                        StringDecoder.decode(new byte[]{}, 6));
                TTNativeAd ad = feedAdList.get(0);

                // When there is no usable image URL, nothing more happens in this callback, and
                // the countdown started in inflateAdView is what eventually calls finishAd.
                if (ad.getImageList() != null &&
                        ad.getImageList().size() > 0 &&
                        ad.getImageList().get(0).getImageUrl() != null) {
                    loadPoster(activity, ad);

                    if (callback == null) {
                        AdItem.reportEvent(StringCipher.decode(new byte[]{}, 118),
                                AdItem.AdEventType.IMAGE_LOAD,
                                codeId);
                    }
                }
            }
        });
    }

    /**
     * From API 26 the icon may be an AdaptiveIconDrawable, which is not a BitmapDrawable, so it is
     * drawn onto an ARGB_8888 bitmap at its intrinsic size. Any other icon is cast to
     * BitmapDrawable.
     */
    public final Bitmap getAppIcon(Activity activity) {
        ApplicationInfo applicationInfo=null;
        PackageManager packageManager=null;
        try {
            packageManager=activity.getPackageManager();
            applicationInfo=packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        Drawable applicationIcon = packageManager.getApplicationIcon(applicationInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && applicationIcon instanceof AdaptiveIconDrawable){
            Bitmap bitmap = Bitmap.createBitmap(applicationIcon.getIntrinsicWidth(), applicationIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            applicationIcon.draw(canvas);
            return bitmap;
        }else {
            return ((BitmapDrawable) applicationIcon).getBitmap();
        }
    }

    public final void showAd(Activity activity, TTNativeAd ad, Bitmap bitmap) {
        // Returns early when the overlay has already been torn down, for example when the
        // countdown finished before the image arrived.
        if (rootView == null) {
            return;
        }

        countDownView.startAnimation();
        countDownView.bringToFront();

        // On a portrait screen, or with a taller-than-wide image in landscape, the bitmap fills
        // the creative view. A wider image in landscape becomes a centred poster with the app
        // banner.
        if (!landscape || bitmap.getHeight() > bitmap.getWidth()) {
            creativeView.setImageBitmap(bitmap);
        } else {
            rootView.setBackgroundResource(R.drawable.bg_feed_ad);

            WindowManager wm = activity.getWindowManager();

            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);

            // Example: on a display 1920 pixels wide, width = 1728. A 1200x600 bitmap then gives
            // height = 600*1728/1200 = 864, which keeps the 2:1 aspect ratio.
            int width = dm.widthPixels * 9 / 10;
            int height = bitmap.getHeight() * width / bitmap.getWidth();

            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(width, height);
            layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            posterView.setLayoutParams(layoutParam);
            posterView.setImageBitmap(bitmap);
            bannerView.setVisibility(View.VISIBLE);
            appIconView.setImageBitmap(getAppIcon(activity));
            appNameView.setText(getAppName(activity));
        }

        // Hides the container that holds the promo view while the ad content is showing.
        adContainer.setVisibility(View.INVISIBLE);

        actionView.setVisibility(View.VISIBLE);
        closeView.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.VISIBLE);

        // rootView is passed as both the container and the clickable view, so a tap anywhere on
        // the overlay counts as an ad click. The listener reads the callback field when each event
        // fires, not when it is registered.
        ad.registerViewForInteraction(
                rootView,
                rootView,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        handleClose(callback);
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        handleClose(callback);
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        // Showing the ad sets loaded, so a later tap on the countdown ring reports
                        // completion.
                        handleReward(callback);
                        LogUtils.logDebug(HeadlineAdAdapter.TAG,
                                StringCipher.decode(new byte[]{}, 230));
                    }
                });
    }

    /**
     * Returns false when an overlay is already active. Otherwise it attaches the new overlay to
     * the parent, or fills the manager's placement layout when parent is null. The countdown
     * starts here, hidden, so its time runs during loading.
     */
    public final boolean inflateAdView(Activity activity, AdContext parent) {
        if (rootView != null) {
            return false;
        }
        landscape = DensityUtils.ActivityChecker.isLandscape(activity);

        rootView = (RelativeLayout) activity.getLayoutInflater().inflate(DrawableIds.Layout.feedAd, null);

        if (parent != null) {
            parent.attachView(rootView, StringCipher.decode(new byte[]{}, 82));
        } else {
            AdManager.getManager().getPlacementLayout(StringCipher.decode(new byte[]{}, 105)).addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        adContainer = (RelativeLayout) rootView.findViewById(DrawableIds.Id.container);
        // The promo view is built for the current activity and added to the container that showAd
        // later hides.
        View promo = PromoConfig.getInstance().createView(AdSdkManager.getSdkInstance().getCurrentActivity(), false);

        LogUtils.logDebug(HeadlineAdAdapter.TAG,
                StringDecoder.decode(new byte[]{}, 107) + (rootView == null) + StringCipher.decode(new byte[]{}, 229) + (promo == null));

        adContainer.addView(promo);

        closeView = rootView.findViewById(R.id.iv_close);
        actionView = rootView.findViewById(R.id.iv_action);
        countDownView = rootView.findViewById(R.id.countdown_view);
        creativeView = rootView.findViewById(R.id.iv_creative);
        posterView = rootView.findViewById(R.id.iv_poster);
        bannerView = rootView.findViewById(R.id.iv_banner);
        appIconView = rootView.findViewById(R.id.iv_app_icon);
        appNameView = rootView.findViewById(R.id.tv_app_name);


        countDownView.setCountDownTimerListener(new CircleProgressView.CountDownListener() {
            @Override
            public void onFinished() {
                LogUtils.debugTagged(HeadlineAdAdapter.TAG,
                        StringCipher.decode(new byte[]{}, 127));
                // Countdown expiry is the normal completion path and tears down the overlay
                // through finishAd.
                finishAd(true);
            }

            @Override
            public void onReset() {
                LogUtils.debugTagged(HeadlineAdAdapter.TAG,
                        StringDecoder.decode(new byte[]{}, 10));
            }
        });
        bindCloseListener();
        // Starting the timer before the ad loads means that a request that never answers still
        // ends when the countdown runs out.
        countDownView.startAnimation();
        countDownView.bringToFront();
        countDownView.setVisibility(View.INVISIBLE);
        actionView.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * Reports a click through callback.onAdClicked, or as a CLICK event; the overlay stays in
     * place.
     */
    public final void handleClose(AdItem callback) {
        LogUtils.debugTagged(HeadlineAdAdapter.TAG,
                StringCipher.decode(new byte[]{}, 239));

        if (callback != null) {
            callback.onAdClicked();
        } else {
            AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 56),
            AdItem.AdEventType.CLICK,
            codeId);
        }
    }

    /**
     * Inflates the overlay first, so a call while an overlay is active returns at once. It then
     * validates the ids, starts the SDK with appId and loads the ad for the current activity.
     */
    public void requestAd(String codeId, String appId, String config) {
        LogUtils.logDebug(StringCipher.decode(new byte[]{}, 32),
                StringCipher.decode(new byte[]{}, 196));
        Activity currentActivity = AdSdkManager.getSdkInstance().getCurrentActivity();
        if (!inflateAdView(currentActivity, null)) {
            return;
        }
        // Set before any ad has loaded, so a finishAd triggered by tapping the countdown ring from
        // here on passes true.
        this.loaded = true;
        LogUtils.logDebug(HeadlineAdAdapter.TAG,
                StringCipher.decode(new byte[]{}, 251) + appId + StringCipher.decode(new byte[]{}, 255) + codeId);
        if (checkParams(codeId, appId)) {
            AdSdkInitializer.getInstance().initSdk(appId);
            loadAd(AdSdkManager.getSdkInstance().getCurrentActivity(), codeId);
        } else if (callback != null) {
            callback.onAdFailed("", StringCipher.decode(new byte[]{}, 94));
            callback.onAdFinished();
        }
    }

    /**
     * Downloads the ad's first image. Success hands the bitmap to showAd, and failure ends the
     * attempt through finishAd(false).
     */
    public final void loadPoster(Activity activity, TTNativeAd ad) {
        LogUtils.logDebug(HeadlineAdAdapter.TAG,
                StringCipher.decode(new byte[]{}, 240));
        ImageLoader.getLoader().loadImageDefault(activity, ad.getImageList().get(0).getImageUrl(), new ImageLoader.ImageCallback() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                showAd(activity, ad, bitmap);
                LogUtils.logDebug(HeadlineAdAdapter.TAG,
                        StringDecoder.decode(new byte[]{}, 85));
            }

            @Override
            public void onLoadFail(String url, String errorMessage) {
                LogUtils.debugMessage(HeadlineAdAdapter.TAG,
                        StringCipher.decode(new byte[]{}, 145));
                finishAd(false);
            }
        });
    }

    /**
     * Called when the ad is shown. It sets loaded and grants the reward through the callback, or
     * reports a SHOW event when no callback is set.
     */
    public final void handleReward(AdItem callback) {
        LogUtils.debugTagged(HeadlineAdAdapter.TAG,
                        StringCipher.decode(new byte[]{}, 254));
        loaded = true;
        if (callback != null) {
            callback.onAdReward();
        } else {
            AdItem.reportEvent(StringCipher.decode(new byte[]{}, 48),
                    AdItem.AdEventType.SHOW,
                    codeId);
        }
    }
}
