/*
 * An image banner ad view built on BaseBannerAdView. prepareView inflates the image layout and a
 * separate bottom bar, fills the bar's title, description and call-to-action text from adConfig
 * and registers those ids on the binder builder. prepareView attaches only the content view;
 * bottomView is reachable through getBottomView. setImageViewParams puts the bitmap on the bar's
 * main image, then stacks a converted copy, an ad badge and a centered image view inside the media
 * frame. When layoutImages gets no bitmap, it loads the ad image URL in the background and falls
 * back to a background color. closeAd recycles the bitmap this view holds after the parent close.
 */
package ad.floating.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dkj.wfmrmfl.R;
import com.strings.decode.TextDecoder;
import com.talmetec.RatioFrameLayout;

import app.ads.view.NativeViewBinder;
import app.ads.view.NativeAd;
import app.ads.banner.callback.BaseBannerAdView;
import app.image.ImageCache.LoadCallback;
import app.storage.LogUtils;
import com.bumptech.glide.Glide;
import app.text.codec.base.decoder.StringDecoder;

/**
 * 图片广告类
 */
public class ImageAdView2 extends BaseBannerAdView {

    private static final String TAG = ImageAdView2.class.getSimpleName();
    private RelativeLayout bottomView;
    private ImageView mainImage;
    private ImageView bannerImage;
    private View.OnClickListener clickListener;
    private RatioFrameLayout mediaView;
    private View contentView;
    /**
     * Bitmap owned by this view: the RGB_565 copy from setImageViewParams or the bitmap from the
     * URL load; closeAd recycles it.
     */
    private Bitmap bitmap2;


    /**
     * Children go into the FrameLayout in order, so the full-size ad badge added after the main
     * image is drawn on top of it.
     */
    private void layoutImages(RatioFrameLayout mediaView, Bitmap bitmap) {

        if (bitmap != null) {
            int adWidthPx = bitmap.getWidth();
            int adHeightPx = bitmap.getHeight();
            // 主图
            ImageView mainImage = createImageView(getContext(), bitmap);
            mainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaView.addView(mainImage, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            // AD标志
            ImageView adBadge = new ImageView(getContext());
            adBadge.setScaleType(ImageView.ScaleType.FIT_XY);
            adBadge.setImageResource(R.drawable.ad_badge);
            mediaView.addView(adBadge, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

        } else {
            // With no bitmap, the image comes from the ad URL; an empty URL goes straight to the
            // background color fallback.
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // This placeholder has no image yet; the load callback fills it later.
                ImageView mainImage = createImageView(getContext(), null);
                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                );
                frameLayoutParams.gravity = Gravity.CENTER;
                mediaView.addView(mainImage,
                        frameLayoutParams);
                // AD标志
                ImageView adBadge = new ImageView(getContext());
                adBadge.setScaleType(ImageView.ScaleType.FIT_XY);
                adBadge.setImageResource(R.drawable.ad_badge);
                mediaView.addView(adBadge, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

                // The callback can arrive after the ad has closed, so each branch returns early
                // when adObject is null.
                loadImage(imageUrl, new LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if (adObject == null) {
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 250), TextDecoder.decode(new byte[]{}, 25));
                            return;
                        }
                        // A successful load with a null bitmap is handled like a failure and shows
                        // only a background color.
                        if (bitmap == null) {
                            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 123));
                            mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 110)));
                        } else {
                            LogUtils.logDebug(TAG, TextDecoder.decode(new byte[]{}, 158));
                            // The loaded bitmap is kept in bitmap2 so closeAd recycles it; it is
                            // shown on the local placeholder, not on the bottom bar's mainImage
                            // field.
                            bitmap2 = bitmap;
                            mainImage.setImageBitmap(bitmap2);
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String errorMsg) {
                        if (adObject == null) {
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 104));
                            return;
                        }
                        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 175) + errorMsg);

                        mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 90)));
                    }
                });
            } else {
                // No URL and no bitmap: the media frame shows only a background color.
                mediaView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 130)));
            }
        }
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, 245));
    }


    /**
     * 构造函数
     *
     * @param context 上下文
     * @param unitId  广告数据
     */
    public ImageAdView2(@NonNull Context context, NativeAd unitId) {
        super(context, unitId);
    }


    /**
     * 重写关闭广告方法
     */
    @Override
    public void closeAd() {
        // Logs the ad id, so adObject must be non-null here.
        LogUtils.debugMessage(TAG, TextDecoder.decode(new byte[]{}, 8) + adObject.getAdId());
        super.closeAd();

        // 回收Bitmap资源避免内存泄漏
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            // Setting the field to null after recycling means a second closeAd call skips the
            // recycle.
            bitmap2.recycle();
            bitmap2 = null;
        }
    }

    public RelativeLayout getBottomView() {
        return bottomView;
    }

    /**
     * 获取广告单元ID
     *
     * @return 广告单元ID
     */
    @Override
    public String getAdUnitId() {
        return StringDecoder.decode(new byte[]{}, 104);
    }

    @Override
    public void prepareView() {

        // The content layout is inflated with no parent; the layout params given at addView at the
        // end of this method decide its size.
        contentView = View.inflate(getContext(), R.layout.image_ad_view, null);
        registry = new NativeViewBinder.Builder(contentView)
                .setBodyId(R.id.image_ad_media);
        mediaView = contentView.findViewById(R.id.image_ad_media);
        bannerImage = contentView.findViewById(R.id.banner_image);
        // The bottom bar is a separate inflated layout; mainImage and the three text views belong
        // to it, not to contentView.
        bottomView = (RelativeLayout) View.inflate(getContext(), R.layout.ad_bottom_bar, null);
        TextView textView1 = bottomView.findViewById(R.id.ad_title);
        mainImage = bottomView.findViewById(R.id.ad_main_image);
        registry.setTitleId(R.id.ad_title);
        TextView textView2 = bottomView.findViewById(R.id.ad_description);
        registry.setBodyId(R.id.ad_description);
        TextView textView3 = bottomView.findViewById(R.id.ad_call_to_action);
        registry.setCtaId(R.id.ad_call_to_action);
        // setBodyId has now been called with the media id, then the description id, then the media
        // id again.
        registry.setBodyId(R.id.image_ad_media);
        // The text views show adConfig values and are added to the base class's childViews list.
        textView1.setText(adConfig.getTitle());
        textView2.setText(adConfig.getDescription());
        textView3.setText(adConfig.getCallToAction());
        childViews.add(textView1);
        childViews.add(textView2);
        childViews.add(textView3);
        // The banner image is optional; without a banner bitmap the layout's own content stays.
        if (adConfig.getBannerBitmap() != null) {
            bannerImage.setImageBitmap(adConfig.getBannerBitmap());
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        layoutParams.gravity = Gravity.CENTER;
        addView(contentView, layoutParams);
    }

    /**
     * 设置图片视图参数
     *
     * @param bitmap 广告图片
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // The view gets the ad_image id and shows the original bitmap scaled to fit.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.ad_image);

        mainImage.setImageBitmap(bitmap);
        int adWidthPx = bitmap.getWidth();
        int adHeightPx = bitmap.getHeight();

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        frameLayoutParams.gravity = Gravity.CENTER;

        // A bitmap smaller than 150 px on either side keeps its own size, centered; for example
        // 120x300 stays 120x300, while 300x300 fills the frame.
        if (adWidthPx < 150 || adHeightPx < 150) {
            frameLayoutParams.width = adWidthPx;
            frameLayoutParams.height = adHeightPx;
        }
        // The mutable RGB_565 copy goes to layoutImages and is kept in bitmap2, so closeAd
        // recycles the copy rather than the caller's bitmap.
        bitmap2 = bitmap.copy(Bitmap.Config.RGB_565, true);
        layoutImages(mediaView, bitmap2);
        // Added last, so this fitted image sits above the cropped main image and the badge.
        mediaView.addView(imageView, frameLayoutParams);
    }

    /**
     * 设置媒体视图参数
     *
     * @param mediaView 媒体视图
     */
    @Override
    public void setMediaViewParams(View mediaView) {
        // The supplied media view fills the whole ratio frame.
        this.mediaView.addView(mediaView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        // 封底图片地址不为空时进行加载
        if (!TextUtils.isEmpty(adConfig.getCoverUrl())) {
            Glide.with(mediaView.getContext())
                    .load(adConfig.getCoverUrl())
                    .into(this.mainImage);
        }
    }

    /**
     * 判断广告是否有效
     *
     * @return 广告是否有效
     */
    @Override
    public boolean isValid() {
        // Always reports the ad as valid, with no size or content check.
        return true;
    }
}
