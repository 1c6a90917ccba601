/*
 * Builds a full-screen splash ad on top of a banner-style base view. prepareView inflates a
 * landscape or portrait layout, fills the title, body, call-to-action text and the host app's own
 * name, version and icon, and registers child views. It also creates the shared mediaContainer,
 * logoContainer and timer, so it must run before the other methods. loadAd starts a four-second
 * countdown whose text, when tapped or when it runs out, calls closeAd. Ad content arrives either
 * as a bitmap in setImageViewParams or as a media view in setMediaViewParams, and each puts it
 * into mediaContainer with logoContainer at the bottom-right.
 */
package ad.floating.overlay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dkj.wfmrmfl.R;
import com.util.text.TextDecoder;
import com.talmetec.RatioFrameLayout;
import com.widget.ripple.RippleButtonView;

import app.ads.view.NavigationHelper;
import app.ads.view.NativeAd;
import app.ads.banner.callback.BaseBannerAdView;
import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import app.config2.PromoConfig;
import app.image.ImageCache.LoadCallback;
import app.storage.LogUtils;
import app.core.util.text.codec.StringDecoder;

public class SplashAdView extends BaseBannerAdView {

    /**
     * Created in prepareView and null before it, which is why closeAd and loadAd check it first.
     */
    private CountDownTimer countDownTimer;

    /**
     * Made visible and updated by the countdown's onTick; tapping it closes the ad.
     */
    private TextView countdownText;
    /**
     * Holds the ad image or media view with the logo layered above; its aspect ratio is set by
     * whichever content method runs.
     */
    private RatioFrameLayout mediaContainer;
    private ViewGroup rootView;
    private LinearLayout logoContainer;

    private static final String TAG = TextDecoder.decode(new byte[]{}, 89);
    private boolean pendingClose;
    private boolean imageLoaded;

    /**
     * Static accessor that the image-load callback uses to check that adObject is still set before
     * it applies a bitmap that arrives late.
     */
    public static AdItem getPresenter(SplashAdView view) {
        return view.adObject;
    }

    public SplashAdView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    /**
     * Cancelling first stops a running timer's onFinish from calling closeAd again after a tap has
     * already closed the ad.
     */
    @Override
    public void closeAd() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.closeAd();
    }

    /**
     * The countdown starts only after the base load; if prepareView has not run, the timer is null
     * and the ad never closes itself.
     */
    @Override
    public void loadAd(AdContext context, String placeId) {
        super.loadAd(context, placeId);
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public String getAdUnitId() {
        return TextDecoder.decode(new byte[]{}, 226);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // A null bitmap reports failure through the callback when one is registered, or else as an
        // error event, and returns without touching mediaContainer.
        if (bitmap == null) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 77), TextDecoder.decode(new byte[]{}, 225));
            imageLoaded = false;
            if (adObject.getCallbackId() != -1) {
                adObject.notifyLoadFailed(StringDecoder.decode(new byte[]{}, 21), "");
            } else {
                // Không có callback: báo sự kiện lỗi
                AdItem.reportEvent(
                        adObject.buildEventKey(StringDecoder.decode(new byte[]{}, 188)),
                        AdItem.AdEventType.ERROR,
                        adObject.getReportExtra()
                );
            }

            // Clears the inherited ready flag before returning, so nothing has been added to the
            // container.
            ready = false;
            return;
        }

        // Xử lý ảnh quảng cáo
        ImageView iconView = new ImageView(this.getContext());
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconView.setImageBitmap(bitmap);
        iconView.setId(R.id.ad_image);

        int imgW = bitmap.getWidth();
        int imgH = bitmap.getHeight();

        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        iconLp.gravity = Gravity.CENTER;

        // Images under 150 px on either side keep their own pixel size, centred, instead of
        // filling the container; for example, a 120x400 image gets width 120 and height 400.
        float minAcceptableSize = 150F;
        if (imgW < minAcceptableSize || imgH < minAcceptableSize) {
            iconLp.width = imgW;
            iconLp.height = imgH;
        }

        // Đặt tỉ lệ nếu ảnh ngang
        if (imgW > imgH) {
            float ratio = (1.0f * imgW) / imgH;
            mediaContainer.setRatio(ratio);
        }

        // Add ảnh vào container
        mediaContainer.addView(iconView, iconLp);

        // Add logo AD
        FrameLayout.LayoutParams logoLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // logoContainer is one instance made in prepareView, and Android lets a view have only one
        // parent. So this method and setMediaViewParams cannot both add it after the same
        // prepareView.
        mediaContainer.addView(logoContainer, logoLp);

        // Set logo GG
        setGGLogo(logoContainer);
    }


    @Override
    public void setMediaViewParams(View mediaView) {
        // Tùy chỉnh lại kích thước: full chiều ngang, cao theo tỉ lệ
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        float ratio = 4.0f / 3.0f; // 4:3
        mediaContainer.setRatio(ratio);

        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 22), TextDecoder.decode(new byte[]{}, 131) + ratio);

        // Load ảnh mới cho mediaContainer
        addImageLayers(mediaContainer, null); // null: tải ảnh từ URL

        // Add mediaView lên trên
        mediaContainer.addView(mediaView, lp);

        // Add logo AD
        FrameLayout.LayoutParams logoLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoLp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(logoContainer, logoLp);

        // Set logo GG
        setGGLogo(logoContainer);
    }

    /**
     * With a preloaded bitmap, the image and border go in at once. Otherwise, with a non-empty
     * getImageUrl, an empty image view and the border go in at once and the bitmap is filled in
     * later. An empty URL adds nothing.
     */
    private void addImageLayers(RatioFrameLayout mediaContainer, Bitmap preloadedBitmap) {
        if (preloadedBitmap != null) {
            mediaContainer.addView(createImageView(getContext(), preloadedBitmap), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            
            // Thêm viền
            ImageView border = new ImageView(getContext());
            border.setScaleType(ImageView.ScaleType.FIT_XY);
            border.setImageResource(R.drawable.ad_image_overlay);
            mediaContainer.addView(border, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageView imgView = createImageView(getContext(), null);
                mediaContainer.addView(imgView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                // Thêm viền
                ImageView bgBorder = new ImageView(getContext());
                bgBorder.setScaleType(ImageView.ScaleType.FIT_XY);
                bgBorder.setImageResource(R.drawable.ad_image_overlay);
                mediaContainer.addView(bgBorder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                // A failed load is only logged. Success is ignored when getPresenter returns null
                // or the bitmap is null; otherwise the bitmap goes into imgView, which already
                // sits beneath the border.
                loadImage(imageUrl, new LoadCallback() {
                    @Override
                    public void onLoadFail(String imgUrl, String reason) {
                        LogUtils.logDebug(
                                TextDecoder.decode(new byte[]{}, 69),
                                TextDecoder.decode(
                                        new byte[]{},
                                        169
                                ) + reason
                        );
                    }

                    @Override
                    public void onLoadSuccess(String imgUrl, Bitmap bitmap) {
                        if (getPresenter(SplashAdView.this) == null) {
                            LogUtils.debugMessage(
                                    StringDecoder.decode(new byte[]{}, 231),
                                    TextDecoder.decode(
                                            new byte[]{},
                                            174
                                    )
                            );
                            return;
                        }
                        if (bitmap == null) {
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 242), TextDecoder.decode(
                                    new byte[]{},
                                    238
                            ));
                            return;
                        }
                        LogUtils.logDebug(
                                TextDecoder.decode(new byte[]{}, 179),
                                TextDecoder.decode(
                                        new byte[]{},
                                        68
                                )
                        );
                        imgView.setImageBitmap(bitmap);
                    }
                });
            }
        }
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 123));
    }

    /**
     * Static accessor read by the countdown's onTick.
     */
    public static TextView getCountdownText(SplashAdView iAdView) {
        return iAdView.countdownText;
    }

    private void setListener(RippleButtonView buttonClickParams) {
        // The empty listener takes in taps on the ad's background so they do not reach views
        // underneath.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chặn click lên nền
            }
        });
        // The countdown text doubles as the close control.
        this.countdownText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // The download listener goes on the ripple button's inner button, the one given the
        // call_to_action id in prepareView.
        setDownloadListener(buttonClickParams.getButtonView());
    }

    /**
     * Reads the host app's label, versionName and icon through PackageManager for its own package
     * name. A NameNotFoundException is only printed, and the views keep their inflated contents.
     */
    private void fillAppInfo() {
        TextView adTitle = rootView.findViewById(R.id.app_name_text);
        TextView adVersion = rootView.findViewById(R.id.app_version_text);
        ImageView adIcon = rootView.findViewById(R.id.app_icon_image);
        try {
            PackageManager pm = this.getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(this.getContext().getPackageName(), 0);
            String appName = this.getContext().getResources().getString(pi.applicationInfo.labelRes);
            adTitle.setText(appName);
            adVersion.setText(pi.versionName);
            Drawable iconDrawable = pi.applicationInfo.loadIcon(pm);
            adIcon.setImageDrawable(iconDrawable);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Has a side effect: it sets match-parent, centred layout params on this view, then always
     * returns true.
     */
    @Override
    public boolean isValid() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        this.setLayoutParams(params);
        return true;
    }

    @Override
    public void prepareView() {
        // A value of 0 selects the landscape layout and container orientation 0; any other value
        // selects portrait and orientation 1.
        int adType = PromoConfig.getInstance().getMaxWidth();
        if (adType == 0) {
            this.rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.splash_ad_landscape, null);
        } else {
            this.rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.splash_ad_portrait, null);
        }

        TextView adTitle = this.rootView.findViewById(R.id.ad_title);
        this.countdownText = this.rootView.findViewById(R.id.countdown_text);
        this.mediaContainer = this.rootView.findViewById(R.id.media_container);
        TextView content = this.rootView.findViewById(R.id.ad_body);
        RippleButtonView buttonClickParams = this.rootView.findViewById(R.id.ripple_button);

        buttonClickParams.getButtonView().setId(R.id.call_to_action);
        logoContainer = new LinearLayout(getContext());
        logoContainer.setOrientation(LinearLayout.HORIZONTAL);
        logoContainer.setId(R.id.logo_container);

        registry = new NavigationHelper.Builder(rootView).setIconId(R.id.call_to_action).setTitleId(R.id.ad_title).setMediaId(R.id.ad_body).setBodyId(R.id.media_container).setCloseId(R.id.logo_container);

        // 0: màn hình ngang, 1: màn hình dọc
        if (adType == 0) {
            this.mediaContainer.setScreenOrientation(0);
        } else {
            this.mediaContainer.setScreenOrientation(1);
        }

        // Runs 4000 ms with 100 ms ticks. The label shows whole seconds plus one: 3950 ms left
        // shows 4 (3+1), 2100 shows 3, and 50 shows 1. The < 4 check only skips a tick at exactly
        // 4000 ms.
        this.countDownTimer = new CountDownTimer(4000L, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsRemaining = millisUntilFinished / 1000L;

                if (getCountdownText(SplashAdView.this) != null && secondsRemaining < 4L) {
                    getCountdownText(SplashAdView.this).setVisibility(VISIBLE);
                    getCountdownText(SplashAdView.this).setText(TextDecoder.decode(new byte[]{}, 231) + (secondsRemaining + 1L) + StringDecoder.decode(new byte[]{}, 172));
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, the ad closes through the same path as tapping the
                // countdown.
                closeAd();
            }
        };
        View view = rootView.findViewById(R.id.ad_content);
        view.setBackgroundColor(Color.WHITE);
        view.setPadding(0, 0, 0, 0);

        // The cast expects ad_content's parent in the inflated layout to be a FrameLayout; any
        // other parent would throw ClassCastException.
        FrameLayout.LayoutParams marginParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        marginParams.setMargins(0, 0, 0, 0);
        view.setLayoutParams(marginParams);

        // ad_content goes into the inherited childViews before the adConfig check, so it is
        // registered even when there is no config.
        childViews.add(view);

        // Without adConfig, prepareView stops here. No text, app info or listeners are set, and
        // rootView is never attached to this view.
        if (adConfig == null) {
            return;
        }
        if (buttonClickParams != null) {

            buttonClickParams.setButtonColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 120)));
            buttonClickParams.setRipplesColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 225)));
        }

        String body = "";
        String title = "";
        String calltoaction = "";
        // An empty body stays empty, while an empty title or call-to-action falls back to a
        // decoded default string.
        if (!TextUtils.isEmpty(adConfig.getBody())) {
            body = adConfig.getBody();
        }
        if (!TextUtils.isEmpty(adConfig.getTitle())) {
            title = adConfig.getTitle();
        } else {
            title = StringDecoder.decode(new byte[]{}, 161);
        }
        if (!TextUtils.isEmpty(adConfig.getCallToAction())) {
            calltoaction = adConfig.getCallToAction();
        } else {
            calltoaction = TextDecoder.decode(new byte[]{}, 111);
        }
        if (adTitle != null && !TextUtils.isEmpty(title)) {
            adTitle.setText(title);
        }
        // An empty body is replaced by the title; for example, a config with a title but no body
        // shows the title in both ad_title and ad_body.
        if (!TextUtils.isEmpty(body) || !TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(body)) {
                body = title;
            }
            content.setVisibility(View.VISIBLE);
            content.setText(body);
        }
        // The media container and button join childViews after ad_content, in this order.
        this.childViews.add(this.mediaContainer);
        this.childViews.add(buttonClickParams);
        buttonClickParams.getButtonView().setText(calltoaction);
        fillAppInfo();
        setListener(buttonClickParams);
        LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 82), TextDecoder.decode(new byte[]{}, 125));
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // rootView is attached last, only after every view inside it has been filled and wired.
        this.addView(this.rootView, rootParams);

    }
}
