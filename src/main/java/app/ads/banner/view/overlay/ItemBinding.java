/*
 * Builds a bottom-anchored native banner ad from an inflated layout. initViews fills the title,
 * headline and body text, using fallbacks where needed, and sizes a 16:9 media area. loadAd starts
 * an endless swing animation on the headline. setImageViewParams or setMediaViewParams fill the
 * media frame once an image or video is ready, and both go through addImageToFrame, which uses a
 * supplied bitmap or loads one from a URL, falling back to a background colour. The imageBitmap
 * field is shared by the media methods, the load callback and closeAd, which recycles it.
 */
package app.ads.banner.view.overlay;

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

import androidx.annotation.NonNull;

import com.dkj.wfmrmfl.R;
import com.talmetec.RatioFrameLayout;
import com.kit.text.TextDecoder;

import app.ads.view.AdAssets;
import app.ads.view.NativeAd;
import app.ads.view.NativeViewBinder;
import app.ads.banner.callback.BaseBannerAdView;
import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import app.image.ImageCache;
import app.storage.LogUtils;
import app.ads.core.util.display.DensityUtils;
import app.common.text.crypto.strings.StringDecoder;

public class ItemBinding extends BaseBannerAdView {
    private static final String logTag = TextDecoder.decode(new byte[]{}, 14);
    private RelativeLayout rootLayout;
    private RatioFrameLayout mediaView;
    private TextView headlineView;
    private ViewGroup contentLayout;
    private LinearLayout logoContainer;
    /**
     * Height in dp used for both the banner and the media width; being static and non-final, it is
     * shared by every instance.
     */
    private static int bannerHeight = 100;

    /**
     * Holds whichever was stored last: the RGB_565 copy made in setImageViewParams or the bitmap
     * delivered by the URL load callback. closeAd recycles it.
     */
    private Bitmap imageBitmap;

    public ItemBinding(@NonNull Context context, NativeAd ADFete) {
        super(context,ADFete);
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // Recycling only a live bitmap and then clearing the field makes a second closeAd call do
        // nothing.
        if (imageBitmap != null && !imageBitmap.isRecycled()) {
            imageBitmap.recycle();
            imageBitmap = null;
        }
    }

    @Override
    public void loadAd(AdContext context, String adKey) {
        super.loadAd(context, adKey);
        // Thirteen keyframes give twelve steps between 0 and ±15 over the 1000 ms duration, so
        // each step lasts about 83 ms and the headline swings three full cycles per second,
        // repeating forever.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator zoomAnimation = ObjectAnimator.ofFloat(headlineView,
                TextDecoder.decode(new byte[]{}, 18),
                new float[]{0, 15, 0, -15, 0, 15, 0, -15, 0, 15, 0, -15, 0});
        zoomAnimation.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(zoomAnimation);
        // The set is stored in the inherited animator field before it starts.
        this.animator = animatorSet;
        animatorSet.start();
    }

    @Override
    public String getTemplateName() {
        return StringDecoder.decode(new byte[]{}, 160);
    }

    @Override
    public boolean updateLayoutParams() {
        // The banner is full width with a fixed height; with bannerHeight 100 on a screen of
        // density 2.0, this is 200 px tall.
        FrameLayout.LayoutParams frameLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(getContext(), bannerHeight));
        this.setLayoutParams(frameLp);
        return true;
    }

    @Override
    public void initViews() {
        // The layout is inflated without a parent and then added, so contentLp replaces its root
        // params and pins it to the bottom of this view.
        contentLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.qp8, null);
        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLp.gravity = Gravity.BOTTOM;
        addView(contentLayout, contentLp);

        // These lookups only find the views because contentLayout is already part of this view's
        // hierarchy.
        rootLayout = findViewById(R.id.u54);
        headlineView = findViewById(R.id.n24);
        TextView bodyView = findViewById(R.id.jo8);
        TextView titleView = findViewById(R.id.u7j);
        mediaView = findViewById(R.id.osq);
        ImageView closeBtn = findViewById(R.id.m_b);

        // The logo container is built in code, given an id and placed in the bottom-right corner
        // of rootLayout; setGGLogo fills it once media is shown.
        logoContainer = new LinearLayout(getContext());
        logoContainer.setOrientation(LinearLayout.HORIZONTAL);
        logoContainer.setId(R.id.qlo);
        RelativeLayout.LayoutParams logoLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        logoLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(logoContainer, logoLp);

        // Maps view ids onto ad asset roles for the inherited registry; the close role uses the id
        // just given to the logo container.
        registry = new NativeViewBinder.Builder(contentLayout)
                .setIconId(R.id.n24)
                .setBodyId(R.id.osq)
                .setCloseId(R.id.qlo)
                .setTitleId(R.id.jo8)
                .setMediaId(R.id.u7j);

        // Media area is 16:9 relative to the banner height.
        ViewGroup.LayoutParams mediaLp = mediaView.getLayoutParams();
        // Multiplying before dividing keeps precision: at density 2.0, 200 px times 16 is 3200,
        // and 3200 / 9 is 355 px in integer division.
        mediaLp.width = DensityUtils.dpToPx(getContext(), bannerHeight) * 16 / 9;
        mediaView.setLayoutParams(mediaLp);
        childViews.add(rootLayout);
        childViews.add(mediaView);
        childViews.add(headlineView);
        childViews.add(bodyView);
        // Hiding with INVISIBLE rather than GONE keeps the title's space in the layout when the ad
        // has no title.
        String title = "";
        if (!TextUtils.isEmpty(adConfig.getTitle())) {
            title = adConfig.getTitle();
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.INVISIBLE);
        }
        // Headline and body fall back to fixed strings from the decoders when empty, so both views
        // always show text.
        String headline = adConfig.getHeadline();
        if (!TextUtils.isEmpty(headline)) {
            headlineView.setText(headline);
        } else {
            headlineView.setText(TextDecoder.decode(new byte[]{}, 94));
        }
        String label;
        if (!TextUtils.isEmpty(adConfig.getBody())) {
            label = adConfig.getBody();
        } else {
            label = StringDecoder.decode(new byte[]{}, 109);
        }
        bodyView.setText(label);

        // Consumes clicks on the banner itself.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The close button ends the ad through closeAd, which also recycles the stored bitmap.
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });
        // The headline view doubles as the download status text.
        setDownloadListener(headlineView);
    }

    @Override
    public void setDownloadListener(TextView downloadTextView) {
        // Each handler changes the text only when the ad has a headline; otherwise the fallback
        // set in initViews stays. onStart and onFinish show fixed strings, onProgress ignores
        // percent and status and restores the headline, and onError leaves the text as it is.
        adConfig.setEventCallback(new AdAssets.AdEventCallback() {
            @Override
            public void onStart() {
                if (!TextUtils.isEmpty(getAdData(ItemBinding.this).getHeadline())) {
                    if (downloadTextView != null) {
                        downloadTextView.setText(StringDecoder.decode(new byte[]{}, 172));
                    }
                }
            }

            @Override
            public void onError(int error) {
            }

            @Override
            public void onProgress(int percent, String status) {
                if(!TextUtils.isEmpty(getAdDataHolder(ItemBinding.this).getHeadline())) {
                    if (downloadTextView != null) {
                        downloadTextView.setText(getAdDataRef(ItemBinding.this).getHeadline());
                    }
                }
            }

            @Override
            public void onFinish() {
                if (!TextUtils.isEmpty(getAdDataSource(ItemBinding.this).getHeadline())) {
                    if (downloadTextView != null) {
                        downloadTextView.setText(StringDecoder.decode(new byte[]{}, 97));
                    }
                }
            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap imageBitmap) {
        // This new view shows the bitmap as it was passed in, while the RGB_565 copy goes into the
        // frame beneath it.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(imageBitmap);
        imageView.setId(R.id.h_1);
        int bmpWidth = imageBitmap.getWidth();
        int bmpHeight = imageBitmap.getHeight();
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lps.gravity = Gravity.CENTER;
        // Small square images keep their own size.
        if (bmpWidth == bmpHeight) {
            // For example, a 120 x 120 bitmap keeps its 120 x 120 px size, centred, while a 200 x
            // 200 or a 120 x 80 bitmap fills the frame. Since width equals height here, the check
            // amounts to a width under 150.
            if (bmpWidth < 150 || bmpHeight < 150) {
                lps.width = bmpWidth;
                lps.height = bmpHeight;
            }
        }

        // The parameter is reassigned to a mutable RGB_565 copy, and that copy becomes the field
        // that closeAd recycles.
        imageBitmap = imageBitmap.copy(Bitmap.Config.RGB_565, true);
        this.imageBitmap = imageBitmap;
        // The order sets the stacking: the copy and colour band added first sit behind the image
        // view added next.
        addImageToFrame(mediaView, imageBitmap);
        mediaView.addView(imageView, lps);
        setGGLogo(logoContainer);
    }

    @Override
    public void setMediaViewParams(View videoView) {
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The ad's main image, if it has one, sits behind the video in the same frame.
        addImageToFrame(mediaView, adConfig.getMainImage());
        mediaView.addView(videoView, lps);
        setGGLogo(logoContainer);
    }

    public static NativeAd getAdData(ItemBinding item) {
        return item.adConfig;
    }

    /**
     * There are three outcomes. A given bitmap is shown with the colour band drawable over it.
     * With no bitmap but an image URL, an empty placeholder and the band are added now and filled
     * when loading succeeds. With neither, the frame only gets a background colour.
     */
    private void addImageToFrame(FrameLayout frameLayout, Bitmap imageBitmap) {
        if (imageBitmap != null) {
            ImageView img = createImageView(getContext(), imageBitmap);
            frameLayout.addView(img, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView colorBand = new ImageView(getContext());
            colorBand.setScaleType(ImageView.ScaleType.FIT_XY);
            colorBand.setImageResource(R.drawable.ogw);
            frameLayout.addView(colorBand, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                final ImageView progressImage = createImageView(getContext(), null);
                frameLayout.addView(progressImage, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageView colorBand = new ImageView(getContext());
                colorBand.setScaleType(ImageView.ScaleType.FIT_XY);
                colorBand.setImageResource(R.drawable.ogw);
                frameLayout.addView(colorBand, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadImage(imageUrl, new ImageCache.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                        // If adInfo is null when the load completes, the callback only logs and
                        // leaves the frame untouched.
                        if (getAdInfoRef(ItemBinding.this) == null) {
                            LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 90),
                                    StringDecoder.decode(new byte[]{}, 115));
                            return;
                        }
                        // A successful load that returns a null bitmap is handled like a failure
                        // and sets a background colour.
                        if(bitmap == null) {
                            LogUtils.logDebug(
                                    StringDecoder.decode(new byte[]{}, 185),
                                    TextDecoder.decode(new byte[]{}, 79));
                            frameLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 160)));
                            return;
                        }
                        LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 185),
                                StringDecoder.decode(new byte[]{}, 8));
                        // The loaded bitmap replaces the imageBitmap field, so closeAd will
                        // recycle it, and is then shown in the placeholder.
                        setImageBitmap(ItemBinding.this, bitmap);
                        progressImage.setImageBitmap(getImageBitmap(ItemBinding.this));
                    }

                    @Override
                    public void onLoadFail(String url, String message) {
                        if (getAdInfo(ItemBinding.this) == null) {
                            LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 86),
                                    StringDecoder.decode(new byte[]{}, 147));
                            return;
                        }

                        LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 198),
                                TextDecoder.decode(new byte[]{}, 58) + message);
                        frameLayout.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 191)));
                    }
                });
            } else {
                frameLayout.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 253)));
            }
        }

        // This log runs on every branch right after the views are added, before any URL load
        // finishes.
        LogUtils.logDebug(
                StringDecoder.decode(new byte[]{},
                        253),
                StringDecoder.decode(new byte[]{}, 175));

    }

    /**
     * These static accessors read fields directly and are what the anonymous callbacks use; the
     * four NativeAd getters all return the same adConfig.
     */
    public static AdItem getAdInfo(ItemBinding appOpenBanner) {
        return appOpenBanner.adInfo;
    }

    public static NativeAd getAdDataSource(ItemBinding view1) {
        return view1.adConfig;
    }

    public static NativeAd getAdDataHolder(ItemBinding item) {
        return item.adConfig;
    }

    public static NativeAd getAdDataRef(ItemBinding ref) {
        return ref.adConfig;
    }

    public static Bitmap getImageBitmap(ItemBinding bitmapRef) {
        return bitmapRef.imageBitmap;
    }


    public static AdItem getAdInfoRef(ItemBinding bannerRef) {
        return bannerRef.adInfo;
    }

    /**
     * Returns the bitmap it stores, so the stored value can be used in the same expression.
     */
    public static Bitmap setImageBitmap(ItemBinding adBanner, Bitmap bitmap) {
        adBanner.imageBitmap = bitmap;
        return bitmap;
    }
}
