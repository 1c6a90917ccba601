/*
 * A compact banner ad view built on BaseBannerAdView. prepareView inflates the compact layout,
 * binds its media and logo views to the NativeViewBinder builder, loads a fixed background image
 * and makes the close button call closeAd. isValid reads fields set by prepareView, so prepareView
 * must run first. isValid sizes the view and its background from the ad's size type and can widen
 * a container fetched from AdManager, keeping its earlier width in maxWidth. closeAd uses maxWidth
 * to reset the width of a container fetched under a second key, then hands off to the parent
 * close.
 */
package ad.floating.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dkj.wfmrmfl.R;
import com.strings.decode.TextDecoder;
import com.talmetec.RatioFrameLayout;

import app.ads.view.NativeViewBinder;
import app.ads.view.NativeAd;
import app.ads.banner.callback.BaseBannerAdView;
import ad.core.slot.AdManager;
import app.ads.support.tools.display.DensityUtils;
import app.imaging.engine.ImageEngine;

/**
 * 迷你广告视图类
 * 负责管理迷你广告的展示逻辑，包括布局设置、广告加载和视图适配等
 */
public class CompactAdView extends BaseBannerAdView {
    private static final String logTag = TextDecoder.decode(new byte[]{}, 195);
    // 广告高度的基准dp值
    private static final float SIZE_BASE_SMALL = 50.0f;
    /**
     * Base heights for size types 7 and 8; every other size type uses SIZE_BASE_SMALL.
     */
    private static final float SIZE_BASE_MEDIUM = 80.0f;
    private static final float SIZE_BASE_LARGE = 100.0f;

    private RatioFrameLayout mediaView;
    private ImageView imageView;
    private ImageView closeButton;
    /**
     * Container width saved by isValid before it widened the container; it stays 0 if no widening
     * happened, and closeAd then skips the restore.
     */
    private int maxWidth;
    private final static String R_ID = TextDecoder.decode(new byte[]{}, 117);
    private final static String R_ID2 = TextDecoder.decode(new byte[]{}, 192);
    private View contentView;

    /**
     * 构造函数
     *
     * @param context 上下文信息
     * @param unitId  广告数据
     */
    public CompactAdView(@NonNull Context context, NativeAd unitId) {
        super(context, unitId);
    }

    /**
     * 关闭广告方法
     * 在关闭广告前恢复视图宽度，然后调用父类的关闭方法
     */
    @Override
    public void closeAd() {
        // 恢复视图宽度
        ViewGroup viewGroup2 = AdManager.getManager().getContainer(R_ID2);
        // The width is put back only when isValid saved a positive width, so a container that was
        // never widened keeps its layout.
        if (viewGroup2 != null && maxWidth > 0) {
            ViewGroup.LayoutParams layoutParams = viewGroup2.getLayoutParams();
            layoutParams.width = maxWidth;
            viewGroup2.setLayoutParams(layoutParams);
        }
        super.closeAd();
    }

    /**
     * 获取广告单元ID
     *
     * @return 广告单元ID字符串
     */
    @Override
    public String getAdUnitId() {
        return TextDecoder.decode(new byte[]{}, 153);
    }

    /**
     * 根据广告尺寸类型调整视图大小
     *
     * @return 总是返回 true
     */
    @Override
    public boolean isValid() {
        // Size type 7 gives 80 dp, size type 8 gives 100 dp, and any other value keeps 50 dp with
        // the close button height unchanged.
        int sizeNum = adObject.getSizeType();
        int adHeightPx = DensityUtils.dp2px(getContext(), SIZE_BASE_SMALL);
        ViewGroup.LayoutParams closeParams = closeButton.getLayoutParams();
        if (sizeNum == 7) {
            adHeightPx = DensityUtils.dp2px(getContext(), SIZE_BASE_MEDIUM);
            // At a density of 2, 80 dp is about 160 px, so the close button becomes about 40 px
            // tall.
            closeParams.height = adHeightPx / 4;
            closeButton.setLayoutParams(closeParams);
        } else if (sizeNum == 8) {
            adHeightPx = DensityUtils.dp2px(getContext(), SIZE_BASE_LARGE);
            closeParams.height = adHeightPx / 5;
            closeButton.setLayoutParams(closeParams);
        }
        // The ad is always six times as wide as it is tall; at a density of 2, 50 dp gives about
        // 100 px by 600 px.
        int adWidthPx = adHeightPx * 6;
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(adWidthPx, adHeightPx);
        frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(frameLayoutParams);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = adWidthPx;  // 动态计算宽度
        layoutParams.height = adHeightPx;
        imageView.setLayoutParams(layoutParams);
        // A container narrower than the ad is widened to the ad width so the ad is not clipped.
        ViewGroup viewGroup = AdManager.getManager().getContainer(R_ID);

        if (viewGroup != null) {
            ViewGroup.LayoutParams layoutParams1 = viewGroup.getLayoutParams();
            int width = layoutParams1.width;
            // A MATCH_PARENT or WRAP_CONTENT width is negative, so it also counts as narrower; it
            // is saved, but closeAd's positive check then leaves the widened width in place.
            if (adWidthPx > width) {
                maxWidth = width;
                layoutParams1.width = adWidthPx;
                viewGroup.setLayoutParams(layoutParams1);
            }
        }
        // 总是返回 true
        return true;
    }

    /**
     * 准备视图，设置广告内容和布局
     */
    @Override
    public void prepareView() {

        // Inflated with no parent and then added as a child, so the layout's root parameters come
        // from addView rather than the XML.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.compact_ad_view, null);
        addView(contentView);

        mediaView = contentView.findViewById(R.id.compact_ad_media);
        closeButton = contentView.findViewById(R.id.compact_ad_close);
        LinearLayout ggLayout = contentView.findViewById(R.id.compact_ad_logo);
        imageView = contentView.findViewById(R.id.compact_ad_background);
        // The binder builder is a base class field; the media view is registered as the body and
        // the logo layout under the close id.
        registry = new NativeViewBinder.Builder(contentView)
                .setBodyId(R.id.compact_ad_media)
                .setCloseId(R.id.compact_ad_logo);
        // 设置mediaView的比例及方向
        mediaView.setRatio(1.6f);
        mediaView.setScreenOrientation(0);
        ImageEngine.with(getContext())
                .loadResource(app.res.assets.drawable.common.AdImages.BANNER_BACKGROUND)
                .into(imageView);

        setGGLogo(ggLayout); // 显示广告标志
        // Both the whole content view and the media frame go into the base class's childViews
        // list.
        childViews.add(contentView);
        childViews.add(mediaView);

        // 设置关闭按钮点击事件，点击后关闭广告
        closeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                closeAd();
            }
        });

    }

    /**
     * 设置图片视图参数
     *
     * @param bitmap 广告图片
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // This local ImageView hides the background imageView field; it shows the ad bitmap
        // centered, fills the frame's height and wraps its width.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mediaView.addView(imageView, params);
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
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

}
