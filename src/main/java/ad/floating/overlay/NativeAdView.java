/*
 * Renders a native ad on top of the banner base class. prepareView inflates one of two layouts
 * chosen by the ad item's orientation, fills the title, body and subtitle views, hides the close
 * button and registers listeners. setImageViewParams or setMediaViewParams then fills the media
 * container with a cover image (local or downloaded), the ad's own media view and a logo strip.
 * loadAd shows the close button after the refresh interval and starts an endless pulse animation,
 * and closeAd recycles the cached bitmap. contentView and closeButton are set only in prepareView,
 * so the other methods need it to have run first.
 */
package ad.floating.overlay;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talmetec.RatioFrameLayout;
import com.codec.text.TextCipher;
import com.dkj.wfmrmfl.R;

import app.ads.banner.callback.BaseBannerAdView;
import app.ads.view.AdAssets;
import app.ads.view.NativeAd;
import app.ads.view.NativeViewBinder;
import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import app.ads.support.common.image.cache.ImageLoadCallback;
import app.storage.LogUtils;
import app.common.util.text.codec.StringDecoder;

/**
 * 原生广告视图
 */
public class NativeAdView extends BaseBannerAdView {

    private static final String logTag = TextCipher.decode(new byte[]{},137);
    /**
     * Root of the ad content, found by id u54 in the inflated layout; the pulse target and the h2p
     * view are looked up inside it.
     */
    private View contentView;//广告视图
    private ImageView closeButton;//关闭按钮
    /**
     * Holds the stacked cover image, cover overlay, ad media view and logo strip, in the order
     * they are added.
     */
    private RatioFrameLayout mediaContainer;
    private TextView titleView;
    private TextView subtitleView;
    private TextView bodyView;
    private LinearLayout logoLayout;
    /**
     * Either the RGB_565 copy made in setImageViewParams or a downloaded cover; closeAd recycles
     * it.
     */
    private Bitmap cachedBitmap;
    /**
     * Always 16 or 17 after inflateLayout; insertSeparator changes text only in mode 16.
     */
    private int layoutMode;
    private int layoutRes;
    public NativeAdView(@NonNull Context context, @NonNull NativeAd adConfig) {
        super(context, adConfig);
    }

    /**
     * Maps orientation 16 to layout wjq and 17 to uzc. Any other value logs an error and falls
     * back to mode 16 with wjq, so later code only ever sees the two known modes.
     */
    private void inflateLayout(){
        layoutMode = adObject.getOrientation();
        switch (layoutMode){
            case 16:
                layoutRes = R.layout.wjq;
                break;
            case 17:
                layoutRes = R.layout.uzc;
                break;
            default:
                // 兼容性处理
                layoutMode = 16;
                adObject.logError(StringDecoder.decode(new byte[]{},30), TextCipher.decode(new byte[]{},213));//判断出错
                layoutRes = R.layout.wjq;
                break;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Inflating with a null parent drops the layout root's own size attributes, so the
        // full-width, wrap-height, centered params built above decide its size.
        View rootView = LayoutInflater.from(getContext()).inflate(layoutRes,null);
        this.addView(rootView,params);

        //设置广告大背景颜色
        this.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},234)));
        // Looked up only after addView, because findViewById searches this view's attached
        // children.
        contentView = findViewById(R.id.u54);
    }


    /**
     * Changes only non-empty, exactly four-character strings in mode 16, splitting them after the
     * second character: "abcd" becomes "ab", the separator, then "cd". Null, empty, three- or
     * five-character input, or mode 17, come back unchanged.
     */
    private String insertSeparator(String input) {
        if (TextUtils.isEmpty(input)) {
            return input; // 处理空字符串情况
        }

        if (input.length() != 4) {
            return input; // 验证字符串长度
        }

        if(layoutMode != 16){
            return input;
        }

        return input.substring(0, 2) + TextCipher.decode(new byte[]{},165) + input.substring(2);
    }



    //处理媒体组件
    private void fillMediaView(RatioFrameLayout frameLayout, Bitmap bmp) {
        // With a bitmap, the image and the ogw overlay are added at once; the overlay is added
        // second, so it draws on top.
        if (bmp != null) {
            //本地图片存在,直接展示
            ImageView imageView = createImageView(getContext(), bmp);
            frameLayout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView coverView = new ImageView(getContext());
            coverView.setScaleType(ImageView.ScaleType.FIT_XY);
            coverView.setImageResource(R.drawable.ogw);
            frameLayout.addView(coverView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            //通过缓存下载图片进行显示
            String imageUrl = getImageUrl();
            // The image view starts empty and is filled only when the download succeeds; the
            // overlay is added now, so it sits above the image either way.
            if(!TextUtils.isEmpty(imageUrl)){
                ImageView imageView = createImageView(getContext(), null);
                frameLayout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                ImageView coverView = new ImageView(getContext());
                coverView.setScaleType(ImageView.ScaleType.FIT_XY);
                coverView.setImageResource(R.drawable.ogw);
                frameLayout.addView(coverView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                loadImage(imageUrl, new ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // With no ad item the callback returns before touching any view.
                        if(getViewSet(NativeAdView.this) == null){
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{},181), StringDecoder.decode(new byte[]{},254));
                            return;
                        }
                        // A successful load with no bitmap gets the same fallback treatment as a
                        // failure: a background color instead of an image.
                        if(bitmap == null){
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{},186),TextCipher.decode(new byte[]{},236));//加载成功，但是bitmap是null，设置背景颜色
                            frameLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},75)));
                        }else{
                            LogUtils.logDebug(TextCipher.decode(new byte[]{},154),TextCipher.decode(new byte[]{},49));
                            // Storing the downloaded bitmap lets closeAd recycle it.
                            setCachedBitmap(NativeAdView.this,bitmap);
                            imageView.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String reason) {
                        if(getViewList(NativeAdView.this) == null){
                            LogUtils.debugMessage(TextCipher.decode(new byte[]{},163),TextCipher.decode(new byte[]{},134));
                            return;
                        }
                        LogUtils.logDebug(TextCipher.decode(new byte[]{},39),TextCipher.decode(new byte[]{},44) + reason);
                        frameLayout.setBackgroundColor(Color.parseColor(TextCipher.decode(new byte[]{},250)));
                    }
                });
            }else{
                //url是空，直接设置背景颜色
                frameLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},37)));
            }
        }
        LogUtils.logDebug(TextCipher.decode(new byte[]{},145),TextCipher.decode(new byte[]{},49));
    }

    /**
     * Wires clicks, ad events, a layout check and the close button. tipsView is the body view
     * passed from prepareView.
     */
    private void setViewListener(TextView tipsView) {
        //设置点击事件
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击，不做处理
            }
        });
        adConfig.setEventCallback(new AdAssets.AdEventCallback() {
            @Override
            public void onAdReady() {
                // Each event updates the text only while the ad body is non-empty, and always
                // through insertSeparator, so a four-character text gets the separator in mode 16.
                if(!TextUtils.isEmpty(getAdModel(NativeAdView.this).getBody())){
                    if (tipsView != null) {
                        tipsView.setText(formatText(NativeAdView.this,StringDecoder.decode(new byte[]{},120)));
                    }
                }

            }

            @Override
            public void onAdFailed(int faileClassify, String cause) {
                if(!TextUtils.isEmpty(getAdInfo(NativeAdView.this).getBody())){
                    if (tipsView != null) {
                        // On failure the ad's own body text is shown instead of the fixed message
                        // used by the other events.
                        tipsView.setText(formatText(NativeAdView.this,getAdMeta(NativeAdView.this).getBody()));
                    }
                }
            }

            @Override
            public void onAdRefreshed() {
                if(!TextUtils.isEmpty(getAdSource(NativeAdView.this).getBody())){
                    if (tipsView != null) {
                        tipsView.setText(formatText(NativeAdView.this,TextCipher.decode(new byte[]{},35)));
                    }
                }

            }

            @Override
            public void onAdProgress(int percent) {

            }
        });
        // Runs after every layout pass. While the h2p view is smaller than contentView in either
        // dimension, contentView's own params object is resized in place to contentView's measured
        // size and set on h2p, which requests another pass. The listener removes itself once h2p
        // is at least as large in both dimensions.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) (getContentView(NativeAdView.this).getLayoutParams());
                int parentWidth = getContentView(NativeAdView.this).getWidth();
                int parentHeight = getContentView(NativeAdView.this).getHeight();
                View i1cView = getContentView(NativeAdView.this).findViewById(R.id.h2p);
                int iconWidth = i1cView.getWidth();
                int iconHeight = i1cView.getHeight();

                //如果实际宽度已经大于控件宽度
                if(iconWidth >= parentWidth && iconHeight >= parentHeight){
                    getContentView(NativeAdView.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }else{
                    layoutParams.width = parentWidth;
                    layoutParams.height = parentHeight;
                    i1cView.setLayoutParams(layoutParams);
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    /**
     * Runs the base close first, then recycles the bitmap once; a repeated call finds the field
     * null and skips it.
     */
    @Override
    public void closeAd() {
        super.closeAd();
        if(cachedBitmap != null && !cachedBitmap.isRecycled()){
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    /**
     * The refresh interval is used as a postDelayed delay, so it is in milliseconds. Any value
     * above zero delays the close button; zero or less shows it at once.
     */
    @Override
    public void loadAd(AdContext adContext, String className) {
        super.loadAd(adContext, className);
        int interval = getRefreshInterval(adObject);
        if(interval > 0){
            // new Handler() binds to the calling thread's Looper, so the runnable runs on that
            // thread.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {

                @Override
                public void run() {
                    getCloseButton(NativeAdView.this).setVisibility(VISIBLE);
                }
            };
            handler.postDelayed(runnable, interval);
        }else{
            //立即显示
            closeButton.setVisibility(VISIBLE);
        }
        // The i1c view pulses 1 to 0.8 to 1 on both axes. The set's 1000 ms duration applies to
        // each child, and each child repeats forever. The set is kept in the inherited animator
        // field.
        View scaleView = contentView.findViewById(R.id.i1c);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(scaleView, StringDecoder.decode(new byte[]{},53), 1f, 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(scaleView, TextCipher.decode(new byte[]{},207), 1f, 0.8f, 1f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(scaleX).with(scaleY);
        animator = animatorSet;
        animatorSet.start();

    }

    @Override
    public String getAdUnitId() {
        return TextCipher.decode(new byte[]{},183);
    }

    /**
     * Has a side effect: it makes this view fill its parent, centered, and always reports true.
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
        // Must come first, because the binder and every findViewById below read the inflated
        // content.
        inflateLayout();
        registry = new NativeViewBinder.Builder(contentView)
                .setIconId(R.id.n24)
                .setBodyId(R.id.osq)
                .setCloseId(R.id.qlo)
                .setTitleId(R.id.jo8)
                .setMediaId(R.id.u7j);
        closeButton = (ImageView) this.findViewById(R.id.m_b);
        // The logo strip is built in code and given the id the binder registers with setCloseId.
        // It is attached to the media container later.
        logoLayout = new LinearLayout(getContext());
        subtitleView = (TextView) this.findViewById(R.id.jo8);
        mediaContainer = (RatioFrameLayout) this.findViewById(R.id.osq);
        titleView = (TextView) this.findViewById(R.id.u7j);
        bodyView = (TextView) this.findViewById(R.id.n24);

        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.qlo);
        // childViews gets contentView, mediaContainer and bodyView, plus subtitleView only when
        // the layout has one.
        childViews.add(contentView);
        childViews.add(mediaContainer);
        childViews.add(bodyView);

        String title = "";
        if(!TextUtils.isEmpty(adConfig.getTitle())){
            title = adConfig.getTitle();
        }
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }else{
            //隐藏文字
            titleView.setVisibility(INVISIBLE);
        }

        String content = adConfig.getBody();
        if(!TextUtils.isEmpty(content)){
            content = insertSeparator(content);
        }else{
            // An empty ad body is replaced by a fixed text, which still passes through
            // insertSeparator.
            content = insertSeparator(StringDecoder.decode(new byte[]{},203));
        }
        bodyView.setText(content);

        //处理副标题
        if(subtitleView != null){
            String subtitle = StringDecoder.decode(new byte[]{},219);
            if(!TextUtils.isEmpty(adConfig.getSubtitle())){
                subtitle = adConfig.getSubtitle();
            }
            subtitleView.setText(subtitle);
            childViews.add(subtitleView);
        }
        //设置监听事件
        setViewListener(bodyView);
        //默认隐藏关闭按钮
        closeButton.setVisibility(INVISIBLE);
    }

    //以图片填充媒体区域
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // The original bitmap goes into currentView (id h_1, FIT_CENTER). A mutable RGB_565 copy
        // becomes the cover and cachedBitmap. If copy returns null, fillMediaView takes the
        // download branch instead.
        ImageView currentView = new ImageView(getContext());
        currentView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        currentView.setImageBitmap(bitmap);
        currentView.setId(R.id.h_1);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        Bitmap nativeCover = cachedBitmap = bitmap.copy(Bitmap.Config.RGB_565,true);
        fillMediaView(mediaContainer,nativeCover);
        // Added after fillMediaView, so the media image draws above the cover and its overlay; the
        // logo strip is added last, at the bottom right.
        mediaContainer.addView(currentView, params);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        // A view can have only one parent, so this and setMediaViewParams cannot both add
        // logoLayout to the same instance.
        mediaContainer.addView(logoLayout,logoParams);
        //设置gg字样
        setGGLogo(logoLayout);
    }

    //以外部媒体视图填充媒体区域
    @Override
    public void setMediaViewParams(View currentView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        float ratio = 1.6F;
        // The media container's ratio is fixed at 1.6 whatever the media view's size.
        mediaContainer.setRatio(ratio);
        LogUtils.logDebug(TextCipher.decode(new byte[]{},23),StringDecoder.decode(new byte[]{},247) + ratio);
        //填充封面
        fillMediaView(mediaContainer,adConfig.getCoverBitmap());

        // A ConstraintLayout is added without params, so it keeps its own layout params or gets
        // the container's defaults. Any other view is stretched to match the container and
        // centered.
        if(currentView instanceof ConstraintLayout){
            mediaContainer.addView(currentView);
        }
        else {
            mediaContainer.addView(currentView,params);
        }
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mediaContainer.addView(logoLayout,logoParams);
        //设置gg字样
        setGGLogo(logoLayout);
    }

    /**
     * Static accessors let the anonymous listeners above reach private state. getViewList and
     * getViewSet both return adObject; the four getAd methods all return adConfig.
     */
    public static AdItem getViewList(NativeAdView nativeAdView) {
        return nativeAdView.adObject;
    }

    public static AdItem getViewSet(NativeAdView nativeAdView) {
        return nativeAdView.adObject;
    }

    public static NativeAd getAdMeta(NativeAdView nativeAdView) {
        return nativeAdView.adConfig;
    }

    public static NativeAd getAdSource(NativeAdView nativeAdView) {
        return nativeAdView.adConfig;
    }

    public static NativeAd getAdInfo(NativeAdView nativeAdView) {
        return nativeAdView.adConfig;
    }

    public static NativeAd getAdModel(NativeAdView nativeAdView) {
        return nativeAdView.adConfig;
    }

    public static ImageView getCloseButton(NativeAdView nativeAdView) {
        return nativeAdView.closeButton;
    }

    /**
     * Returns its argument so the call can be used inline.
     */
    public static Bitmap setCachedBitmap(NativeAdView nativeAdView, Bitmap bitmap) {
        nativeAdView.cachedBitmap = bitmap;
        return bitmap;
    }

    public static View getContentView(NativeAdView nativeAdView) {
        return nativeAdView.contentView;
    }

    /**
     * Delegates to insertSeparator, so the result depends on the current layoutMode.
     */
    public static String formatText(NativeAdView nativeAdView, String s) {
        return nativeAdView.insertSeparator(s);
    }
}
