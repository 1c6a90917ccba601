/*
 * Builds a native ad card whose height is fixed at baseSizeDp and whose media area is sized to
 * 16:9 from that same height. initViews inflates the layout, adds an icon row to the footer,
 * registers view ids with the binder, fills the title, description and call-to-action with
 * fallbacks, and hooks up the close button and the download listener. Later, setMediaViewParams or
 * setImageViewParams layer a background (a covered image, an image loaded from a URL, or a solid
 * colour) under the creative inside mediaContainer and add the logo to the icon row. Those methods
 * and startShakeAnimation use fields that only initViews assigns. backgroundBitmap is shared by
 * the image path, the asynchronous load and closeAd, which recycles it.
 */
package adsdk.core.ads.TYPE_2G.TYPE_OTHER;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import com.media.widget.MediaContainerLayout;
import com.strings.codec.StringDecoder;

import adsdk.core.ads.TYPE_2G.ViewBinderBuilder;
import adsdk.core.ads.TYPE_2G.AdData;
import adsdk.core.ads.TYPE_2G.AdInfo;
import adsdk.core.ads.TYPE_2G.base.AdViewBase;
import ads.slot.AdContainer;
import ads.slot.AdBidInfo;
import adsdk.core.support.common.display.DensityUtil;
import adsdk.core.support.common.image.loader.ImageLoadListener;
import app.ntp.AdLog;

/**
 * 原生广告视图
 */
public class NativeAdView extends AdViewBase {

    private static final String labelText = adsdk.util.TYPE_2G.text.codec.StringDecoder.decode(new byte[]{},26);
    private ViewGroup contentView;
    private RelativeLayout footerLayout;
    private TextView titleView;
    private MediaContainerLayout mediaContainer;
    private LinearLayout iconRow;
    /**
     * Owned by this view: it holds either the RGB_565 copy made in setImageViewParams or the
     * bitmap from a successful URL load, and closeAd recycles whichever is stored when the ad
     * closes.
     */
    private Bitmap backgroundBitmap; // 用于背景的Bitmap

    /**
     * Shared by setupSize (card height) and initViews (media width), so changing it rescales both
     * together and keeps the 16:9 media ratio.
     */
    private static int baseSizeDp = 100;

    public NativeAdView(@NonNull Context context, AdInfo adInfo) {
        super(context, adInfo);
    }

    @Override
    public boolean setupSize() {
        // Width fills the parent and height is baseSizeDp converted to pixels, so the card's
        // height does not depend on its content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getContext(),baseSizeDp));
        setLayoutParams(layoutParams);
        return true;
    }

    @Override
    public void startShakeAnimation(AdContainer adContainer, String type) {
        super.startShakeAnimation(adContainer, type);
        AnimatorSet animatorSet = new AnimatorSet();
        // Thirteen keyframes swing from 0 to 15 and -15 three times and end back at 0. Each cycle
        // therefore ends where the next one starts, and the infinite repeat loops without a jump.
        ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(titleView, StringDecoder.decode(new byte[]{}, 44), 0f, 15f, 0f, -15f, 0f, 15f, 0f, -15f, 0f, 15f, 0f, -15f, 0f);
        shakeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // The duration set on the AnimatorSet applies to its child animators, so each full shake
        // cycle takes 1000 ms.
        animatorSet.setDuration(1000).play(shakeAnimator); // 1秒内完成移动
        // Stored in the inherited field rather than kept local, so that the base class can reach
        // the running set.
        this.animatorSet = animatorSet;
        animatorSet.start();
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 228);
    }

    @Override
    public void initViews() {
        // Inflating with a null root discards the layout's root params, which is why explicit
        // FrameLayout params are built on the next lines.
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.native_ad_view, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        addView(contentView, layoutParams);
        footerLayout = findViewById(R.id.footer_layout);
        titleView = findViewById(R.id.ad_title);
        TextView callToActionBtn = findViewById(R.id.ad_call_to_action);
        TextView descriptionView = findViewById(R.id.ad_description);
        mediaContainer = findViewById(R.id.ad_media_container);
        ImageView closeButton = findViewById(R.id.ad_close);
        iconRow = new LinearLayout(getContext());
        iconRow.setOrientation(LinearLayout.HORIZONTAL);
        // The id assigned here must equal the one passed to setIconRowId below, because the row is
        // created in code and not in the inflated layout.
        iconRow.setId(R.id.ad_icon_row); // 确保ID匹配
        // 将iconRow添加到footerLayout中，并设置右下角布局
        RelativeLayout.LayoutParams iconRowParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the row to the bottom-right corner of the footer, where setGGLogo later puts the
        // logo.
        iconRowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconRowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footerLayout.addView(iconRow, iconRowParams);
        viewBinder = new ViewBinderBuilder.Builder(contentView)
                .setTitleId(R.id.ad_title)
                .setMediaId(R.id.ad_media_container)
                .setIconRowId(R.id.ad_icon_row) // 确保ID匹配
                .setCallToActionId(R.id.ad_call_to_action)
                .setDescriptionId(R.id.ad_description);
        // 原生为16:9的宽高比
        final ViewGroup.LayoutParams lp = mediaContainer.getLayoutParams();
        // Media width is 16/9 of the card height using integer arithmetic. If dpToPx returns 200
        // for 100dp, the width is 16*200/9 = 3200/9 = 355 px; the multiplication comes first so
        // that precision is not lost.
        lp.width = (16*DensityUtil.dpToPx(getContext(), baseSizeDp)/9);
        mediaContainer.setLayoutParams(lp);

        // The footer, media, title and call-to-action are registered as clickable; the close
        // button and description are left out, so tapping them does not count as an ad click.
        clickableViews.add(footerLayout);
        clickableViews.add(mediaContainer);
        clickableViews.add(titleView);
        clickableViews.add(callToActionBtn);

        String description = TextUtils.isEmpty(adInfo.getDescription()) ?
                "" : adInfo.getDescription();
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
        } else {
            // INVISIBLE rather than GONE keeps the description's space, so the footer layout does
            // not shift when the description is empty.
            descriptionView.setVisibility(INVISIBLE);
        }

        String title = adInfo.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            // A missing or empty title falls back to fixed text. Because the download listener
            // acts only when the ad has a title, this fallback is never replaced by download
            // status text.
            titleView.setText(adsdk.util.TYPE_2G.text.codec.StringDecoder.decode(new byte[]{}, 185));
        }

        // A missing or empty call-to-action likewise gets a fixed default label.
        callToActionBtn.setText(TextUtils.isEmpty(adInfo.getCallToAction()) ?
                adsdk.util.TYPE_2G.text.codec.StringDecoder.decode(new byte[]{}, 226) : adInfo.getCallToAction());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 关闭按钮点击事件
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // 下载状态监听，更新标题文本
        setDownloadListener(titleView);
    }


    @Override
    public void closeAd() {
        // Base cleanup runs first, then the bitmap is recycled. Nulling the field afterwards makes
        // a second close skip the recycle, and the isRecycled check guards against a bitmap that
        // was already recycled.
        super.closeAd();
        //清理背景加载的图片
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    @Override
    public void setDownloadListener(final TextView textView) {
        // onStart and onFinish swap the title for status text, and onFail puts the ad's own title
        // back; each acts only if the ad has a non-empty title and the view is not null. The four
        // static accessors used here all return the same adInfo.
        adInfo.addDownloadListener(new AdData.DownloadListener() {
            @Override
            public void onStart() {
                if (!TextUtils.isEmpty(getAdInfo(NativeAdView.this).getTitle()) && textView != null) {
                    textView.setText(StringDecoder.decode(new byte[]{}, 80));
                }
            }
            @Override
            public void onProgress(int progress) {
            }
            @Override
            public void onFinish() {
                if (!TextUtils.isEmpty(getAdSettings(NativeAdView.this).getTitle()) && textView != null) {
                    textView.setText(adsdk.util.TYPE_2G.text.codec.StringDecoder.decode(new byte[]{}, 225));
                }
            }
            @Override
            public void onFail(int errorCode, String message) {
                if (!TextUtils.isEmpty(getAdData(NativeAdView.this).getTitle()) && textView != null) {
                    textView.setText(getAdConfig(NativeAdView.this).getTitle());
                }
            }
        });
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The background is added before the media view; FrameLayout draws children in the order
        // they are added, so the creative sits on top of the covered background. A null image
        // takes the URL path in setBackgroundImage.
        setBackgroundImage(mediaContainer, adInfo.getImage());
        mediaContainer.addView(mediaView, params);
        setGGLogo(iconRow);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imgView = new ImageView(getContext());
        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imgView.setImageBitmap(bitmap);
        imgView.setId(R.id.ad_image);
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // Only square images smaller than 150 px keep their natural size. For example, 120x120
        // becomes a 120x120 centred view, while 120x200 or 200x200 keeps MATCH_PARENT and is
        // scaled by FIT_CENTER.
        if (imgWidth == imgHeight && (imgWidth < 150 || imgHeight < 150)) {
            params.width = imgWidth;
            params.height = imgHeight;
        }
        // 创建背景Bitmap并存储引用
        backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setBackgroundImage(mediaContainer, backgroundBitmap);
        mediaContainer.addView(imgView, params);
        setGGLogo(iconRow);
    }

    /**
     *设置背景：主图加遮罩，无主图时按图片地址加载
     */
    private void setBackgroundImage(FrameLayout backgroundContainer, Bitmap mainBitmap) {
        // With a bitmap, the image is shown at once and a cover drawable is stacked above it.
        // Without one, the same two layers are added empty and the image is loaded from
        // getImageUrl; if the URL is empty, the container gets a solid colour.
        if (mainBitmap != null) {
            ImageView backgroundImageView = createImageView(getContext(), mainBitmap);
            backgroundContainer.addView(
                    backgroundImageView,
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            ImageView blackCoverView = new ImageView(getContext());
            blackCoverView.setScaleType(ImageView.ScaleType.FIT_XY);
            blackCoverView.setImageResource(R.drawable.ad_image_cover);
            backgroundContainer.addView(
                    blackCoverView,
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
        } else {
            String imgUrl = getImageUrl();
            if (!TextUtils.isEmpty(imgUrl)) {
                // Added with no bitmap so that the cover and the later-loaded image keep their
                // stacking order; onLoadSuccess fills this same view.
                ImageView backgroundImageView = createImageView(getContext(), null);
                backgroundContainer.addView(backgroundImageView,
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageView blackCoverView = new ImageView(getContext());
                blackCoverView.setScaleType(ImageView.ScaleType.FIT_XY);
                blackCoverView.setImageResource(R.drawable.ad_image_cover);
                backgroundContainer.addView(
                        blackCoverView,
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        )
                );
                loadImage(imgUrl, new ImageLoadListener() {
                    @Override
                    public void onLoadFail(String s, String s1) {
                        // Without a loader, the failure is only logged and no fallback colour is
                        // set.
                        if(!(getLoader(NativeAdView.this)==null)) {
                            AdLog.logInfo(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 143) + s1);
                            backgroundContainer.setBackgroundColor(
                                    Color.parseColor(adsdk.util.TYPE_2G.text.codec.StringDecoder.decode(new byte[]{}, 113)));
                        }else {
                            AdLog.logError(StringDecoder.decode(new byte[]{}, 254), adsdk.util.TYPE_2G.text.codec.StringDecoder.decode(new byte[]{}, 104));
                        }
                    }

                    @Override
                    public void onLoadSuccess(String s, Bitmap bitmap) {
                        if (!(getImageLoader(NativeAdView.this)==null)) {
                            if (bitmap != null) {
                                // 存储缓存Bitmap以便在closeAd()时清理
                                setCachedBitmap(NativeAdView.this,bitmap);
                                AdLog.logInfo(adsdk.util.TYPE_2G.text.codec.StringDecoder.decode(new byte[]{}, 55), adsdk.util.TYPE_2G.text.codec.StringDecoder.decode(new byte[]{}, 240));
                                backgroundImageView.setImageBitmap(getCachedBitmap(NativeAdView.this));
                            } else {
                                AdLog.logInfo(adsdk.util.TYPE_2G.text.codec.StringDecoder.decode(new byte[]{}, 238), adsdk.util.TYPE_2G.text.codec.StringDecoder.decode(new byte[]{}, 8));
                                // A success callback with a null bitmap is handled like a failure,
                                // using a solid background colour.
                                backgroundContainer.setBackgroundColor(
                                        Color.parseColor(StringDecoder.decode(new byte[]{}, 130)));
                            }
                        }else {
                            AdLog.logError(StringDecoder.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 201));
                        }
                    }
                });
            }else {
                backgroundContainer.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(new byte[]{}, 242)));
            }
        }
        // Logged once both branches are set up; when loading from a URL, this runs before the
        // asynchronous callbacks fire.
        AdLog.logInfo(adsdk.util.TYPE_2G.text.codec.StringDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 161));
    }
    /**
     * These static accessors give the anonymous listeners access to adInfo, loader and
     * backgroundBitmap. The four AdInfo getters return the same field, and getImageLoader and
     * getLoader return the same loader.
     */
    public static AdInfo getAdData(NativeAdView adView) {
        return adView.adInfo;
    }
    public static AdBidInfo getImageLoader(NativeAdView adView) {
        return adView.loader;
    }
    public static AdInfo getAdInfo(NativeAdView adView) {
        return adView.adInfo;
    }
    public static AdInfo getAdConfig(NativeAdView adView) {
        return adView.adInfo;
    }
    public static AdInfo getAdSettings(NativeAdView adView) {
        return adView.adInfo;
    }
    public static AdBidInfo getLoader(NativeAdView adView) {
        return adView.loader;
    }
    /**
     * Assigns the field and returns the value just assigned.
     */
    public static Bitmap setCachedBitmap(NativeAdView adView,Bitmap b){
        return  adView.backgroundBitmap = b;
    }
    public static Bitmap getCachedBitmap(NativeAdView adView){
        return adView.backgroundBitmap;
    }
}
