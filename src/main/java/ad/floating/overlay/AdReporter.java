/*
 * Builds and shows a native banner ad view that picks one of two layouts from the slot's layout
 * mode, fills it with the ad's text, image or media view, and sizes itself. prepareView runs
 * first: it reads the mode, then either inflates the XML layout with text, call-to-action button
 * and optional info panel (modes other than 9, 10 and 11), or builds a bare frame with the ad logo
 * and a close icon (modes 9–11), and then wires clicks. showAd then calls isValid to set the
 * height, and either shows the view directly or registers the views and calls loadAd, which pulses
 * the call-to-action button. Cover images go through addImageLayers, and the bitmap kept in
 * cachedBitmap is recycled in closeAd.
 */
package ad.floating.overlay;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dkj.wfmrmfl.R;
import com.talmetec.RatioFrameLayout;
import util.TextDecoder;

import app.ads.view.AdAssets;
import app.ads.view.NativeAd;
import app.ads.view.NativeViewBinder;
import app.ads.banner.callback.BaseBannerAdView;
import app.image.ImageCache;
import app.storage.LogUtils;
import app.toast.DensityUtils;
import ad.core.slot.AdContext;
import ad.common.text.codec.impl.StringDecoder;

public class AdReporter extends BaseBannerAdView {

    /**
     * Root of whichever layout prepareView built, added as a full-size child of this view; the
     * view binder is also built from it.
     */
    private ViewGroup rootView;
    private TextView titleView;
    private TextView advertiserView;
    private TextView subtitleView;
    private TextView shareButton;
    private TextView detailButton;
    private TextView infoButton;
    private ImageView closeButton;
    private TextView headlineView;
    private TextView bodyView;
    private LinearLayout logoLayout;
    /**
     * Holds the cover image or media view at a set aspect ratio; only inflateDefaultLayout assigns
     * it, so setImageViewParams and setMediaViewParams rely on the default layout having been
     * built.
     */
    private RatioFrameLayout mediaContainer;
    /**
     * Pixel height last applied by isValid; the local variable of the same name in isValid shadows
     * it until the final assignment.
     */
    public int bannerHeight;
    /**
     * Copied from the slot in prepareView; 9, 10 and 11 select the fallback layout, 4 selects the
     * wide button, and isValid maps each value to a height.
     */
    public int layoutMode;
    /**
     * Bitmap this view holds for display; set from the copy made in setImageViewParams or from an
     * async load, and recycled and cleared in closeAd.
     */
    private Bitmap cachedBitmap;
    private TextView ctaButton;
    private final String decodedText = TextDecoder.decode(new byte[]{}, 182);

    public AdReporter(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    /**
     * Stacks a picture and the image_overlay drawable in the container, with the overlay on top
     * because it is added second. With a bitmap, the picture is shown centre-cropped at once.
     * Without one, an empty image view and the overlay are added and the ad's image URL is
     * fetched, and the result is set into the empty view later. With neither a bitmap nor a URL,
     * only a background colour is set.
     */
    private void addImageLayers(RatioFrameLayout container, Bitmap bitmap) {
        if (bitmap != null) {
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 99), TextDecoder.decode(new byte[]{}, 86));
            bitmap.getWidth();
            bitmap.getHeight();
            ImageView imageView = createImageView(getContext(), bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView overlayView = new ImageView(getContext());
            overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
            overlayView.setImageResource(R.drawable.image_overlay);
            container.addView(overlayView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 251), TextDecoder.decode(new byte[]{}, 189));
                final ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                container.addView(imageView, layoutParams);
                ImageView ciView = new ImageView(getContext());
                ciView.setScaleType(ImageView.ScaleType.FIT_XY);
                ciView.setImageResource(R.drawable.image_overlay);
                container.addView(ciView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // The callbacks may run after the ad is gone; the adSlot check turns a late result
                // into a no-op once the slot is null, so the container is left untouched.
                loadImage(url, new ImageCache.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String msg) {
                        if (adSlot == null){
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 224), TextDecoder.decode(new byte[]{}, 31));
                            return;
                        }
                        // On failure the message is logged and the container shows a solid colour
                        // parsed from a decoded string where the image would be.
                        LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 107), TextDecoder.decode(new byte[]{}, 147) + msg);
                        container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 8)));
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if (adSlot == null) {
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 76), TextDecoder.decode(new byte[]{}, 140));
                            return;
                        }
                        if (null != bitmap) {
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 203),
                                    TextDecoder.decode(new byte[]{}, 76));
                            // The loaded bitmap becomes cachedBitmap, so closeAd will recycle it.
                            cachedBitmap = bitmap;
                            imageView.setImageBitmap(cachedBitmap);
                        } else {
                            LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 120),
                                    StringDecoder.decode(new byte[]{}, 184));
                            // A success call with a null bitmap is handled like a failure: the
                            // container falls back to a decoded colour.
                            container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 29)));
                        }
                    }
                });
            } else {
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 100), TextDecoder.decode(new byte[]{}, 175));
                // With no bitmap and no URL, the container shows only a solid colour;
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                container.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 111)));
            }
        }
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 248), TextDecoder.decode(new byte[]{}, 14));
    }

    /**
     * The detail, share and info handlers each pass the tapped view to adConfig.openInfoPage with
     * their own target, so the three buttons differ only in that target.
     */
    private void onDetailClick(View view) {
        adConfig.openInfoPage(AdAssets.InfoAction.Target.DETAIL, view);
    }

    private void onShareClick(View view) {
        adConfig.openInfoPage(AdAssets.InfoAction.Target.SHARE, view);
    }

    private void onInfoClick(View view) {
        adConfig.openInfoPage(AdAssets.InfoAction.Target.INFO, view);
    }

    /**
     * Fills the optional info panel only when adConfig has a non-empty info title; otherwise the
     * panel keeps the visibility its layout defines. Any Throwable, such as a missing view id
     * leaving a null view, is caught and logged, so prepareView carries on.
     */
    private void setupInfoViews() {
        try {
            String text = adConfig.getInfoTitle();
            if (!TextUtils.isEmpty(text)) {
                RelativeLayout layout = findViewById(R.id.info_layout);
                titleView = findViewById(R.id.info_title);
                advertiserView = findViewById(R.id.info_advertiser);
                subtitleView = findViewById(R.id.info_subtitle);
                shareButton = findViewById(R.id.info_share);
                detailButton = findViewById(R.id.info_detail);
                infoButton = findViewById(R.id.info_button);

                layout.setVisibility(VISIBLE);
                String advertiser = adConfig.getAdvertiser();
                String summary = adConfig.getSummary();

                titleView.setText(text);
                advertiserView.setText(advertiser);
                subtitleView.setText(summary);

                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 177),
                        TextDecoder.decode(new byte[]{}, 168) + text +
                                TextDecoder.decode(new byte[]{}, 115) + advertiser +
                                TextDecoder.decode(new byte[]{}, 47) + summary);

                shareButton.setText(StringDecoder.decode(new byte[]{}, 138));
                shareButton.setOnClickListener(this::onShareClick);

                detailButton.setText(TextDecoder.decode(new byte[]{}, 233));
                detailButton.setOnClickListener(this::onDetailClick);

                infoButton.setText(TextDecoder.decode(new byte[]{}, 164));
                infoButton.setOnClickListener(this::onInfoClick);

            } else {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 196),
                        TextDecoder.decode(new byte[]{}, 196));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 83),
                    TextDecoder.decode(new byte[]{}, 113) + t);
        }
    }

    /**
     * Must run after a layout is built, because it reads closeButton and ctaButton; in the
     * fallback layout ctaButton is null, so no download listener is set.
     */
    private void bindClickListeners() {
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the close icon runs this class's closeAd, which also recycles
                    // cachedBitmap.
                    closeAd();
                }
            });
        }

        // Consumes clicks on the ad background
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
            }
        });

        if (ctaButton != null) {
            setDownloadListener(ctaButton);
        }
    }


    /**
     * Inflates banner_ad_layout, fills the headline, body and call-to-action text, and starts the
     * view binder. adSlot must be non-null here because the close position is read from it.
     */
    private void inflateDefaultLayout() {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.banner_ad_layout, null);
        addView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        headlineView = findViewById(R.id.headline);
        bodyView = findViewById(R.id.body);
        closeButton = findViewById(R.id.close_button);
        // Raises the close icon above its siblings so other views in the layout don't cover it.
        closeButton.bringToFront();
        logoLayout = findViewById(R.id.logo_layout);
        mediaContainer = findViewById(R.id.media_container);
        View iconWrapper = findViewById(R.id.icon_wrapper);

        // The binder records media_container as the body id and logo_layout as the close id; the
        // icon id is added below, once the button variant is known.
        registry = new NativeViewBinder.Builder(rootView).setBodyId(R.id.media_container).
                setCloseId(R.id.logo_layout);

        // The button label defaults to a decoded string and is replaced by adConfig's button text
        // when that text is non-empty.
        String btnText = StringDecoder.decode(new byte[]{}, 129);

        if (!TextUtils.isEmpty(adConfig.getButtonText())) {
            btnText = adConfig.getButtonText();
        }

        if (!TextUtils.isEmpty(adConfig.getTitle())) {
            headlineView.setVisibility(VISIBLE);
            headlineView.setText(adConfig.getTitle());
        } else {
            headlineView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(adConfig.getDescription())) {
            bodyView.setVisibility(VISIBLE);
            bodyView.setText(adConfig.getDescription());
        } else {
            bodyView.setVisibility(GONE);
        }

        // With an empty title, the headline is first hidden above and then shown here with a
        // decoded default text, so the headline ends up visible in both cases.
        if (TextUtils.isEmpty(adConfig.getTitle())) {
            headlineView.setVisibility(VISIBLE);
            headlineView.setText(StringDecoder.decode(new byte[]{}, 6));
        }

        ViewGroup.LayoutParams lp = iconWrapper.getLayoutParams();

        // Mode 4 uses the wide button and stretches the icon wrapper to full width; every other
        // mode uses the normal button in a wrap-content wrapper. The chosen button's id is
        // registered as the binder's icon id.
        if (layoutMode == 4) {
            ctaButton = findViewById(R.id.cta_button_wide);
            registry.setIconId(R.id.cta_button_wide);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            ctaButton = findViewById(R.id.cta_button);
            registry.setIconId(R.id.cta_button);
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        ctaButton.setVisibility(VISIBLE);
        ctaButton.setText(btnText);
        iconWrapper.setLayoutParams(lp);

        String position = adSlot.getClosePosition();

        if (!TextUtils.isEmpty(position)) {
            // A right-align rule is added to the close icon only when the slot's close position
            // equals a decoded constant; any other value, or an empty one, keeps the placement the
            // layout gives.
            if (TextDecoder.decode(new byte[]{}, 241).equals(position)) {
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)
                        closeButton.getLayoutParams();
                rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, closeButton.getId());
            }
        }
    }

    /**
     * Used for modes 9, 10 and 11. It builds a plain frame with no text views, so headlineView,
     * bodyView, mediaContainer and ctaButton stay null in these modes.
     */
    private void setupFallbackLayout() {
        rootView = new FrameLayout(getContext());
        addView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        registry = new NativeViewBinder.Builder(rootView).setBodyId(R.id.media_container);

        // 18 dp in pixels is the close icon's side length, and half of it is the logo wrapper's
        // top and left margin.
        int size = DensityUtils.dp2px(getContext(), 18);

        if (adConfig.getAdLogoView() != null) {
            View adLogo = adConfig.getAdLogoView();
            try {
                // A view can have only one parent, so the ad logo is detached from any earlier
                // parent before it is added here; errors from this step are printed and ignored.
                ViewGroup parent = (ViewGroup) adLogo.getParent();
                if (parent != null) {
                    parent.removeView(adLogo);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

            FrameLayout adOuter = new FrameLayout(getContext());
            // The wrapper takes the media_container id, so the binder's body id set above points
            // at this logo wrapper.
            adOuter.setId(R.id.media_container);
            int outer = DensityUtils.dp2px(getContext(), 2);
            // The wrapper is a 2 dp square placed at the top-left corner.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(outer, outer);
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.topMargin = size / 2;
            layoutParams.leftMargin = size / 2;
            adOuter.addView(adLogo);
            rootView.addView(adOuter, layoutParams);
        }

        // The close icon is added last, so it is drawn above the logo wrapper at the same top-left
        // corner.
        closeButton = new ImageView(getContext());
        closeButton.setImageResource(ad.resources.ui.icons.Res.drawable.close);
        FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(size, size);
        clp.gravity = Gravity.TOP | Gravity.LEFT;
        rootView.addView(closeButton, clp);
    }

    @Override
    public void closeAd() {
        super.closeAd();
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    @Override
    public void loadAd(AdContext adContext, String adUnitId) {
        super.loadAd(adContext, adUnitId);

        if (ctaButton == null) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(ctaButton, StringDecoder.decode(new byte[]{}, 71),
                new float[]{1f, 0.8f, 1f});
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(ctaButton, TextDecoder.decode(new byte[]{}, 190),
                new float[]{1f, 0.8f, 1f});
        firstAnimator.setRepeatCount(ValueAnimator.INFINITE);
        secondAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(firstAnimator).with(secondAnimator);
        // Stored in the inherited animator field so the base class can reach the running set.
        animator = animatorSet;
        animator.start();
    }

    @Override
    public String getAdUnitId() {
        return TextDecoder.decode(new byte[]{}, 20);
    }

    @Override
    public boolean isValid() {
        boolean needShrink = false;
        int bannerHeight = 100;

        switch (layoutMode) {
            case 1:
                bodyView.setLines(2);
                bannerHeight = 80;
                needShrink = true;
                break;
            case 2:
                bodyView.setLines(2);
                needShrink = true;
                break;
            case 3:
                bodyView.setLines(3);
                bannerHeight = 120;
                needShrink = true;
                break;
            case 4:
                bodyView.setLines(3);
                bannerHeight = 150;
                needShrink = true;
                break;
            // Mode 11 keeps the starting 100 dp, mode 10 uses 80 dp and mode 9 uses 50 dp; all
            // three leave needShrink false.
            case 11:
                break;
            case 10:
                bannerHeight = 80;
                break;
            case 9:
                bannerHeight = 50;
                break;
            // Any mode not listed, such as 0, gets a single-line headline and body at 50 dp and
            // returns true.
            default:
                headlineView.setLines(1);
                bodyView.setLines(1);
                bannerHeight = 50;
                needShrink = true;
        }

        bannerHeight = DensityUtils.dp2px(getContext(), bannerHeight);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight));
        this.bannerHeight = bannerHeight;

        return needShrink;
    }

    @Override
    public void prepareView() {
        layoutMode = adSlot.getLayoutMode();

        if (layoutMode == 9 || layoutMode == 10 || layoutMode == 11) {
            setupFallbackLayout();
        } else {
            inflateDefaultLayout();
            setupInfoViews();
        }

        // This view itself is added to childViews before the click listeners are bound.
        childViews.add(this);

        bindClickListeners();
    }

    @Override
    public void setImageViewParams(Bitmap coverImage) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(coverImage);
        imageView.setId(R.id.cover_image);
        float inSampSize = (float) coverImage.getWidth() / coverImage.getHeight();
        mediaContainer.setRatio(inSampSize);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        cachedBitmap = coverImage.copy(Bitmap.Config.RGB_565, true);
        addImageLayers(mediaContainer, cachedBitmap);
        mediaContainer.addView(imageView, lp);
        int childCount = mediaContainer.getChildCount();
        LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 123),
                TextDecoder.decode(new byte[]{}, 145) + childCount);
        setGGLogo(logoLayout);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        mediaContainer.setRatio(1.6f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = DensityUtils.dp2px(getContext(), 4);
        lp.gravity = Gravity.CENTER;
        addImageLayers(mediaContainer, adConfig.getCoverBitmap());
        mediaContainer.addView(mediaView, lp);
        LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 197),
                TextDecoder.decode(new byte[]{}, 132));
        setGGLogo(logoLayout);
    }

    @Override
    public void showAd(AdContext hostWeakRef) {

        if (getParent() != null) {
            LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 116), TextDecoder.decode(new byte[]{}, 132) + this);
            adSlot.report(StringDecoder.decode(new byte[]{}, 31), TextDecoder.decode(new byte[]{}, 26), "", "");
        } else {
            if (isValid()) {
                showDirectly(hostWeakRef);
            } else {
                ready = true;

                if (registry != null) {
                    registerView(registry.build());
                }

                loadAd(hostWeakRef, getAdUnitId());

            }
        }
    }
}
