/*
 * Shows a single native feed ad as a full-screen overlay above the current activity. Callers
 * either start a self-driven load with loadAd or pass a ready ad and bitmap to showAdWithCallback.
 * The self-driven path requests one ad from TTAdSdk, downloads its first image through ImageLoader
 * and renders it in showAd, where the ad registers the overlay for click and exposure events.
 * Every step shares the single overlay view tree held in rootLayout: it is created by
 * inflateOverlay, refuses a second inflation while set, and is torn down by closeAd through reset.
 * Each event goes to the stored AdBidInfo callback when one exists, and otherwise is recorded with
 * AdBidInfo.report under codeId.
 */
package ads.feed.nativead;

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

import com.adhost.AdTag;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.app.shell.R;
import com.widget.timer.CountdownView;
import com.text.codec.StringDecoder;

import ads.slot.AdBidInfo;
import ads.slot.AdContainer;
import ads.slot.AdManager;
import ads.text.TextDecoder;
import app.image.ImageLoader;
import app.ntp.AdLog;
import app.view.ViewUtils;
import host.context.AppConfig;
import host.view.AdViewFactory;

import java.util.List;

public class NativeAdOverlay {
    /**
     * Shared object; the constructor also writes this field, so the most recently constructed
     * overlay becomes the one getInstance returns.
     */
    public static NativeAdOverlay instance = null;
    /**
     * Set true once the overlay is inflated and again on exposure, and cleared by reset; a tap on
     * the countdown passes it to closeAd as the success flag.
     */
    public boolean finished = false;
    /**
     * Captured from the activity in inflateOverlay; selects the requested image size in
     * requestFeedAd and the layout branch in showAd.
     */
    public boolean portrait;


    public RelativeLayout adContainer = null;
    public RelativeLayout rootLayout = null;
    public ImageView adImageView = null;
    public CountdownView countdownView = null;
    /**
     * Assigned only in showAdWithCallback and not cleared by reset; while non-null, events go to
     * it instead of AdBidInfo.report.
     */
    public AdBidInfo callback = null;

    public ImageView fallbackImageView = null;
    public ImageView adBitmapView = null;
    public ImageView appIconView = null;
    public TextView appNameView = null;
    public ImageView adLabelView = null;
    public ImageView closeButton = null;
    /**
     * Key used in every AdBidInfo.report call; assigned in requestFeedAd before the load starts.
     */
    public String codeId;


    public static NativeAdOverlay getInstance() {
        if (instance == null) {
            instance = new NativeAdOverlay();
        }
        return instance;
    }

    public NativeAdOverlay() {
        instance = this;
    }

    /**
     * Detaches the overlay and releases the timer; nulling rootLayout is what allows the next
     * inflateOverlay call to succeed.
     */
    public void reset() {
        finished = false;
        ViewUtils.removeView(rootLayout);
        if (countdownView != null) {
            countdownView.release();
        }
        rootLayout = null;
    }

    /**
     * Self-driven path: the overlay goes into the AdManager container because no layout is passed.
     * If an overlay is already showing, it returns without notifying anyone.
     */
    public void loadAd(String codeId, String appKey, String timeOutStr) {
        AdLog.info(TextDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 7));
        Activity activity = AppConfig.get().getActivity();
        if (!inflateOverlay(activity, null)) {
            return;
        }
        finished = true;

        AdLog.info(AdTag.TAG, TextDecoder.decode(new byte[]{}, 186) + appKey
                + StringDecoder.decode(new byte[]{}, 139) + codeId);

        // When this fails, isValidIds has already closed the overlay through closeAd(false) before
        // the callback below is notified.
        if (!isValidIds(codeId, appKey)) {
            if (this.callback != null) {
                this.callback.onFail("", StringDecoder.decode(new byte[]{}, 155));
                this.callback.onFinish();
            }
            return;
        }

        // The app key is stored before the request so the SDK load below can use it.
        AdConfig.get().setAppKey(appKey);
        requestFeedAd(AppConfig.get().getActivity(), codeId);
    }

    /**
     * Shows an ad the caller already loaded, so no network request is made. The callback is stored
     * only after inflation succeeds, so a rejected call leaves any current callback in place and
     * reports failure straight to the new one.
     */
    public void showAdWithCallback(AdContainer adContainer, TTNativeAd nativeAd, AdBidInfo callback, Bitmap bitmap) {
        Activity activity = AppConfig.get().getActivity();
        if (!inflateOverlay(activity, adContainer)) {
            callback.onFail("", TextDecoder.decode(new byte[]{}, 88));
            callback.onFinish();
            return;
        }
        finished = true;
        this.callback = callback;
        showAd(activity, nativeAd, bitmap);

    }

    /**
     * Rejects null or empty ids, and closes the overlay as a failure as a side effect.
     */
    public final boolean isValidIds(String codeId, String appKey) {
        if (codeId == null || codeId.length() == 0 || appKey == null || appKey.length() == 0) {
            closeAd(false);
            return false;
        }
        return true;
    }

    /**
     * Requests exactly one ad with deep links enabled. The accepted image size follows
     * orientation: 1080x1920 in portrait and 1920x1080 otherwise.
     */
    public final void requestFeedAd(final Activity activity, final String codeId) {
        AdSlot adSlot;
        if (portrait) {
            adSlot = new AdSlot.Builder().setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setAdCount(1)
                    .build();
        } else {
            adSlot = new AdSlot.Builder().setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1920, 1080)
                    .setAdCount(1)
                    .build();
        }

        // Stored before loading so the listener's reports and any later closeAd report carry this
        // id.
        this.codeId = codeId;
        TTAdNative mFeedAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mFeedAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.error(AdTag.TAG, StringDecoder.decode(new byte[]{}, 145) + message);
                // A load error closes the overlay as a failure, which notifies the callback or
                // reports CLOSE.
                closeAd(false);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A REQUEST event is reported on every load result, including an empty list,
                // whether or not a callback is set.
                AdBidInfo.report(TextDecoder.decode(new byte[]{}, 150), AdBidInfo.AdEventType.REQUEST, codeId);
                // Only the first ad is used; a missing one closes the overlay as a failure.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    AdLog.error(AdTag.TAG, StringDecoder.decode(new byte[]{}, 165));
                    closeAd(false);
                    return;
                }
                AdLog.info(AdTag.TAG, TextDecoder.decode(new byte[]{}, 76));
                TTNativeAd ad = ads.get(0);
                // If the ad has no images or the first URL is null, nothing further happens here
                // and the overlay stays attached with its controls hidden.
                if (ad.getImageList() != null && ad.getImageList().size() > 0) {
                    if (ad.getImageList().get(0).getImageUrl() != null) {
                        startImageLoad(activity, ad);
                        // The IMAGE event is reported only on the path that has no callback.
                        if (NativeAdOverlay.this.callback == null) {
                            AdBidInfo.report(StringDecoder.decode(new byte[]{}, 48), AdBidInfo.AdEventType.IMAGE, codeId);
                        }

                    }
                }
            }
        });
    }

    /**
     * Downloads the first image of the ad. On success it renders through displayAd; on failure it
     * closes as a failure through requestClose.
     */
    public final void startImageLoad(Activity activity, TTNativeAd ad) {
        AdLog.info(AdTag.TAG, StringDecoder.decode(new byte[]{}, 66));
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.loadImage(activity, ad.getImageList().get(0).getImageUrl(), new ImageLoader.ImageLoadListener() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                displayAd(NativeAdOverlay.this, activity, ad, bitmap);
                AdLog.info(AdTag.TAG, StringDecoder.decode(new byte[]{}, 232));
            }

            @Override
            public void onLoadFail(String url, String msg) {
                AdLog.error(AdTag.TAG, TextDecoder.decode(new byte[]{}, 56));
                requestClose(NativeAdOverlay.this, false);
            }
        });
    }

    // Static entry points used by the ad, image and timer listeners.
    public static void displayAd(NativeAdOverlay overlay, Activity activity, TTNativeAd ad, Bitmap bitmap) {
        overlay.showAd(activity, ad, bitmap);
    }

    public static void requestImageLoad(NativeAdOverlay overlay, Activity activity, TTNativeAd ad) {
        overlay.startImageLoad(activity, ad);
    }

    public static void requestClose(NativeAdOverlay overlay, boolean success) {
        overlay.closeAd(success);
    }

    public static AdBidInfo getCallback(NativeAdOverlay overlay) {
        return overlay.callback;
    }


    /**
     * Returns early if the overlay was torn down while the image loaded. Otherwise it restarts the
     * countdown and then reveals the close button, label and timer.
     */
    public final void showAd(final Activity activity, TTNativeAd ad, Bitmap bitmap) {
        if (rootLayout == null) return;
        countdownView.start();
        countdownView.bringToFront();
        // Only a portrait screen with a non-portrait image gets the centered, scaled layout.
        if (!portrait || bitmap.getHeight() > bitmap.getWidth()) {
            // Landscape screens and portrait screens with tall images show the bitmap in the
            // full-screen fallback view.
            fallbackImageView.setImageBitmap(bitmap);
        } else {
            rootLayout.setBackgroundResource(R.drawable.overlay_background);
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            // The image is 90% of the screen width, and its height keeps the image's aspect ratio.
            // For a 1080 px wide screen and a 1200x800 bitmap, w = 972 and h = 972*800/1200 = 648.
            // Multiplying before dividing keeps the integer result exact enough.
            int w = metrics.widthPixels * 9 / 10;
            int h = w * bitmap.getHeight() / bitmap.getWidth();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            adBitmapView.setLayoutParams(lp);
            adBitmapView.setImageBitmap(bitmap);
            adImageView.setVisibility(View.VISIBLE);
            appIconView.setImageBitmap(getAppIcon(activity));
            appNameView.setText(getAppName(activity));
        }
        // The placeholder view created by AdViewFactory is hidden once real ad content is shown.
        adContainer.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        adLabelView.setVisibility(View.VISIBLE);
        countdownView.setVisibility(View.VISIBLE);

        // rootLayout serves as both the container and the clickable view, so a tap anywhere on the
        // overlay counts as an ad click. Both click kinds report the same way.
        ad.registerViewForInteraction(rootLayout, rootLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                reportClick(NativeAdOverlay.this, NativeAdOverlay.this.callback);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                reportClick(NativeAdOverlay.this, NativeAdOverlay.this.callback);
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                reportExposure(NativeAdOverlay.this, NativeAdOverlay.this.callback);
                AdLog.info(AdTag.TAG, TextDecoder.decode(new byte[]{}, 165));
            }
        });
    }


    /**
     * Returns false without changes while an overlay exists. Otherwise it attaches a fresh layout
     * either to the given container or full-size to the AdManager container.
     */
    public final boolean inflateOverlay(Activity activity, AdContainer layout) {
        if (rootLayout != null) return false;

        portrait = ViewUtils.isPortrait(activity);

        rootLayout = (RelativeLayout) activity.getLayoutInflater().inflate(NativeAdRes.layout.nativeAdLayout, null);
        if (layout != null) {
            layout.attach(rootLayout, StringDecoder.decode(new byte[]{}, 235));
        } else {
            AdManager.getInstance().getContainer(StringDecoder.decode(new byte[]{}, 5)).addView(rootLayout,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        adContainer = rootLayout.findViewById(NativeAdRes.id.adContainer);
        // A placeholder view from AdViewFactory fills adContainer until showAd hides it.
        View adView = AdViewFactory.getInstance().createView(AppConfig.get().getActivity(), false);
        AdLog.info(AdTag.TAG, TextDecoder.decode(new byte[]{}, 141) + (rootLayout == null)
                + TextDecoder.decode(new byte[]{}, 250) + (adView == null));

        adContainer.addView(adView);
        adLabelView = rootLayout.findViewById(R.id.ad_label);
        closeButton = rootLayout.findViewById(R.id.close_button);
        countdownView = rootLayout.findViewById(R.id.countdown_view);
        fallbackImageView = rootLayout.findViewById(R.id.fallback_image);
        adBitmapView = rootLayout.findViewById(R.id.ad_bitmap);
        adImageView = rootLayout.findViewById(R.id.ad_image);
        appIconView = rootLayout.findViewById(R.id.app_icon);
        appNameView = rootLayout.findViewById(R.id.app_name);

        //倒计时事件监听器
        countdownView.setCountDownTimerListener(new CountdownView.CountdownListener() {
            @Override
            public void onTick() {
                AdLog.debug(AdTag.TAG, StringDecoder.decode(new byte[]{}, 125));
            }

            @Override
            public void onFinish() {
                AdLog.debug(AdTag.TAG, StringDecoder.decode(new byte[]{}, 44));
                // When the countdown runs out, the overlay closes as a success.
                requestClose(NativeAdOverlay.this, true);
            }
        });
        bindClickListener();
        // The timer starts already at inflation, while it is still hidden; showAd starts it again
        // when the ad appears.
        countdownView.start();
        countdownView.bringToFront();


        //初始状态
        countdownView.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
        adLabelView.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * Adaptive icons on API 26 and later are not BitmapDrawables, so they are drawn at their
     * intrinsic size onto a new ARGB_8888 bitmap. Any other icon is read straight from its
     * BitmapDrawable.
     */
    public final Bitmap getAppIcon(Activity activity) {
        ApplicationInfo info;
        PackageManager pm = null;
        try {
            pm = activity.getPackageManager();
            info = pm.getApplicationInfo(
                    activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        Drawable drawable = pm.getApplicationIcon(info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable instanceof AdaptiveIconDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Returns this app's label, as a String, from the PackageManager.
     */
    public final String getAppName(Activity activity) {
        ApplicationInfo info;
        PackageManager pm = null;
        try {
            pm = activity.getPackageManager();
            info = pm.getApplicationInfo(
                    activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        return pm.getApplicationLabel(info).toString();
    }

    /**
     * With a callback set, it calls onSuccess or onFail with empty strings, then onFinish. Without
     * one, it reports a CLOSE event. Either way the overlay is removed by reset.
     */
    public final void closeAd(boolean success) {
        if (this.callback != null) {
            if (success) {
                this.callback.onSuccess();
            } else {
                this.callback.onFail("", "");
            }
            this.callback.onFinish();
        } else {
            AdBidInfo.report(TextDecoder.decode(new byte[]{}, 6), AdBidInfo.AdEventType.CLOSE, codeId);
        }
        reset();
    }

    /**
     * A tap on the countdown closes early; whether that counts as success depends on finished at
     * the moment of the tap.
     */
    public final void bindClickListener() {
        countdownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd(finished);
            }
        });
    }


    public static void reportClick(NativeAdOverlay overlay, AdBidInfo callback) {
        overlay.dispatchClick(callback);
    }

    /**
     * Forwards a click to the callback, or reports a CLICK event under codeId when no callback is
     * set.
     */
    public final void dispatchClick(AdBidInfo callback) {
        AdLog.debug(AdTag.TAG, TextDecoder.decode(new byte[]{}, 148));
        if (callback != null) {
            callback.onClick();
        } else {
            AdBidInfo.report(StringDecoder.decode(new byte[]{}, 43), AdBidInfo.AdEventType.CLICK, codeId);
        }
    }

    public static void reportExposure(NativeAdOverlay overlay, AdBidInfo callback) {
        overlay.dispatchExposure(callback);
    }

    /**
     * Marking finished here makes a later tap on the countdown close as a success. The exposure
     * then goes to onShow, or is reported as SHOW when no callback is set.
     */
    public final void dispatchExposure(AdBidInfo callback) {
        AdLog.debug(AdTag.TAG, StringDecoder.decode(new byte[]{}, 167));
        this.finished = true;
        if (callback != null) {
            callback.onShow();
        } else {
            AdBidInfo.report(TextDecoder.decode(new byte[]{}, 190), AdBidInfo.AdEventType.SHOW, codeId);
        }
    }

}
