/*
 * Shows a native ad as a floating overlay and handles its sizing, text, images and close button.
 * prepareView runs first: it picks a layout from the ad's layout type, inflates it, binds texts
 * and click handlers, registers views with a NativeViewBinder builder, and leaves the close icon
 * invisible. isValid then reads numeric size, margin and position params from the ad item, fits
 * them to the screen, resizes layout pieces per layout type, and writes the final geometry back
 * into the ad's extras. loadAd decides when the close icon appears. setImageViewParams or
 * setMediaViewParams fills the container with creative and background. closeAd recycles the
 * background bitmap this view owns.
 */
package ad.floating.overlay;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talmetec.RatioFrameLayout;
import com.dkj.wfmrmfl.R;
import com.text.codec.TextDecoder;

import app.ads.view.AdAssets;
import app.ads.view.NativeAd;
import app.ads.view.NativeViewBinder;
import app.ads.banner.callback.BaseBannerAdView;
import app.weighted.WeightedPicker;
import ad.core.slot.AdContext;
import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import analytics.report.net.config.AdSdkManager;
import app.image.ImageCache;
import app.storage.IntPair;
import app.storage.DeviceInfo;
import app.storage.LogUtils;
import app.toast.ActivityChecker;
import sdk.ads.support.common.ui.DensityUtils;
import sdk.image.engine.ImageEngine;
import sdk.codec.text.decode.impl.StringDecoder;
import sdk.res.drawable.icon.Icons;

public class NativeAdView2 extends BaseBannerAdView {
    private TextView summaryView, titleView, detailButton, brandView, infoButton, shareButton;
    private ImageView closeIcon;
    private ImageView coverImage;
    private  int layoutType,layoutResId;
    private TextView ctaButton, subtitleView, headlineView;
    private Bitmap mainBitmap;
    private ViewGroup rootView;
    private RatioFrameLayout adContainer;
    private LinearLayout logoLayout;
    /**
     * Overlay geometry in pixels. adWidth, adHeight, marginTop and marginLeft are computed in
     * isValid. screenWidth and screenHeight are set from display metrics in prepareView.
     */
    private int adWidth, adHeight, marginTop, marginLeft, screenWidth, screenHeight, originX, originY;
    private static final String LOG_TAG = TextDecoder.decode(new byte[]{}, 66);
    private boolean isDisplayed, isAttached;
    private AdContext adInfo;
    public NativeAdView2(@NonNull Context context, @NonNull NativeAd ad) {
        super(context, ad);
    }

    @Override
    public void closeAd() {
        // Logs the ad id before the base close runs.
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 211)+adObject.getAdId());
        // The base close runs before the bitmap is recycled, so any teardown in it happens while
        // mainBitmap is still valid.
        super.closeAd();
        // The null and isRecycled checks let closeAd run more than once. Nulling the field stops
        // later code from drawing a recycled bitmap.
        if(mainBitmap!=null && !mainBitmap.isRecycled()){
            mainBitmap.recycle();
            mainBitmap=null;
        }
    }

    @Override
    public void loadAd(AdContext params, String requestId) {
        // The base load runs first. Any failure in the close-icon logic below is caught and
        // printed, so it never reaches the caller.
        super.loadAd(params, requestId);
        try {
            // The flag is set only when extras exist, are non-empty and hold the expected value
            // under one key. Missing or empty extras leave it false.
            boolean isCNType=false;
            ArrayMap<String, String> extras = adObject.getExtras();
            if (extras != null && extras.size() > 0 && TextUtils.equals(extras.get(TextDecoder.decode(new byte[]{}, 179)), StringDecoder.decode(new byte[]{}, 75))) {
                isCNType = true;
            }
            LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 203), TextDecoder.decode(new byte[]{}, 4)+isCNType);
            // When the flag is off, the close icon appears after the refresh interval; when it is
            // on, the icon is removed from layout. closeIcon is assigned in prepareView, so that
            // must run before this method.
            if(!isCNType) {
                int interval = getRefreshInterval(adObject);
                if (interval > 0) {
                    // The Handler is built on the calling thread's looper, so the delayed
                    // visibility change runs on that thread. For example, an interval of 3000
                    // shows the icon about three seconds later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeIcon.setVisibility(View.VISIBLE);
                        }
                    }, interval);
                } else {
                    // Zero or a negative interval shows the icon at once.
                    closeIcon.setVisibility(View.VISIBLE);
                }
            }else{
                closeIcon.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAdUnitId() {
        return StringDecoder.decode(new byte[]{},123);
    }

    /**
     * 根据广告参数计算悬浮广告的尺寸与位置，参数不合法时返回false
     *
     * @return
     */
    @Override
    public boolean isValid() {
        // Any exception in this block, including a NumberFormatException when a param is missing
        // or not an integer, falls through to the catch at the end. That catch reports a failure
        // and returns false.
        try {
            LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 36), TextDecoder.decode(new byte[]{}, 114)+adObject.getAdId());
            // These locals shadow the screenWidth and screenHeight fields. The size checks below
            // mix both: the margin recentring reads the field.
            IntPair screen = DeviceInfo.getDisplaySize(AdManager.getManager().getAppContext());
            int screenWidth = screen.getFirst();
            int screenHeight = screen.getSecond();
            // Parses the ad's requested width and height. A value of 0 for either makes
            // orientation decide them.
            int widthMaybe = Integer.parseInt(adObject.getParam(TextDecoder.decode(new byte[]{}, 36)));
            int heightMaybe = Integer.parseInt(adObject.getParam(StringDecoder.decode(new byte[]{80, 108, 115, 119, 87, 106, 112, 119, 10},179)));
            boolean isVertical = false;
            // In portrait the pair becomes full screen width by -2 (the ViewGroup WRAP_CONTENT
            // value); in landscape it becomes -2 by full screen height. These two values are used
            // only in the log lines below. isVertical, however, also picks the fallback square
            // size later, and it stays false when both params are non-zero.
            if(widthMaybe == 0 || heightMaybe == 0) {
                isVertical = ActivityChecker.isPortrait(AdSdkManager.getSdkInstance().getContext());
                if (isVertical) {
                    widthMaybe = screenWidth;
                    heightMaybe = -2;
                } else {
                    widthMaybe = -2;
                    heightMaybe = screenHeight;
                }
            }
            String layoutWeightExt=StringDecoder.decode(new byte[]{89, 120, 90, 110, 72, 110, 107, 113, 90, 55, 122, 57, 52, 55, 66, 69, 10},120);
            // Picks a weighted pair from a param. In the layout listener, its second value becomes
            // the vertical percentage and its first the horizontal percentage. -1 in either means
            // unspecified.
            Pair wRecord = WeightedPicker.pickWeighted(adObject.getParam(layoutWeightExt));
            int l = (Integer) wRecord.first;
            int r = (Integer) wRecord.second;
            // One percent of the screen in pixels. For example, 1080 by 1920 gives oW 10.8 and oH
            // 19.2.
            float oW = screenWidth / 100f;
            float oH = screenHeight / 100f;
            // x and y are raw pixel margins. They are used only when the layout listener falls
            // back to them for an unrecognised position.
            int x = Integer.parseInt(adObject.getParam(StringDecoder.decode(new byte[]{43, 65, 61, 61, 10},252)));
            int y = Integer.parseInt(adObject.getParam(TextDecoder.decode(new byte[]{}, 129)));
            // adWidth is the side of a square overlay: adHeight is copied from it below.
            adWidth = Integer.parseInt(adObject.getParam(TextDecoder.decode(new byte[]{119, 30, 120, 1, 97}, 40)));
            marginLeft = Integer.parseInt(adObject.getParam(StringDecoder.decode(new byte[]{101, 65, 61, 61, 10}, 200)));
            marginTop = Integer.parseInt(adObject.getParam(TextDecoder.decode(new byte[]{}, 209)));
            LogUtils.logDebug(TextDecoder.decode(new byte[]{80, 53, 64, 3, 106, 32, 91, -122, -61, -30, -93, 93, 67, 96, 103, -121}, 47),
                    StringDecoder.decode(new byte[]{56, 53, 118, 50, 106, 77, 87, 102, 114, 84, 100, 43, 100, 110, 107, 61, 10}, 228)+adObject.getAdId());
            LogUtils.logDebug(StringDecoder.decode(new byte[]{89, 65, 86, 119, 77, 49, 111, 81, 97, 55, 98, 122, 48, 112, 78, 116, 99, 49, 66, 88, 116, 119, 61, 61, 10}, 199),
                    StringDecoder.decode(new byte[]{56, 53, 68, 103, 105, 79, 87, 49, 56, 68, 74, 50, 98, 106, 81, 61, 10}, 108)+screenWidth);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{102, 104, 116, 117, 76, 85, 81, 79, 100, 97, 106, 116, 122, 73, 49, 122, 98, 85, 53, 74, 113, 81, 61, 61, 10}, 86),
                    StringDecoder.decode(new byte[]{100, 82, 90, 109, 68, 109, 77, 122, 97, 97, 102, 117, 53, 98, 57, 83, 10}, 251)+screenHeight);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{100, 66, 70, 107, 74, 48, 52, 69, 102, 54, 76, 110, 120, 111, 100, 53, 90, 48, 82, 68, 111, 119, 61, 61, 10}, 101),
                    TextDecoder.decode(new byte[]{-9, -98, -8, -127, -31}, 84)+widthMaybe);

            LogUtils.logDebug(StringDecoder.decode(new byte[]{122, 113, 118, 101, 110, 102, 83, 43, 120, 82, 104, 100, 102, 68, 51, 68, 51, 102, 55, 53, 71, 81, 61, 61, 10}, 12),
                    TextDecoder.decode(new byte[]{104, 13, 102, 12, 108, 38}, 168)+heightMaybe);

            LogUtils.logDebug(TextDecoder.decode(new byte[]{126, 27, 110, 45, 68, 14, 117, -88, -19, -52, -115, 115, 109, 78, 73, -87}, 86),
                    StringDecoder.decode(new byte[]{120, 54, 55, 67, 107, 79, 65, 61, 10}, 6)+l);
            LogUtils.logDebug(TextDecoder.decode(new byte[]{-16, -107, -32, -93, -54, -128, -5, 38, 99, 66, 3, -3, -29, -64, -57, 39}, 159),
                    StringDecoder.decode(new byte[]{67, 87, 65, 77, 88, 105, 56, 61, 10}, 191)+r);

            LogUtils.logDebug(TextDecoder.decode(new byte[]{-48, -75, -64, -125, -22, -96, -37, 6, 67, 98, 35, -35, -61, -32, -25, 7}, 111),
                    TextDecoder.decode(new byte[]{35, 64, 48, 88, 53, 101, 32}, 122)+this.screenWidth);

            LogUtils.logDebug(TextDecoder.decode(new byte[]{-2, -101, -18, -83, -60, -114, -11, 40, 109, 76, 13, -13, -19, -50, -55, 41}, 70),
                    StringDecoder.decode(new byte[]{110, 102, 54, 79, 53, 111, 118, 98, 103, 81, 61, 61, 10}, 103)+this.screenHeight);

            // If the square would run past the bottom of the screen, it shrinks to fit and is
            // recentred horizontally. For example, screen height 1920, marginTop 1500 and adWidth
            // 600 give adWidth 420 and marginLeft (1080 - 420) / 2 = 330.
            if(marginTop + adWidth > screenHeight) {
                adWidth = screenHeight - marginTop;
                marginLeft = (this.screenWidth - adWidth) / 2;
            }else if(marginTop > screenHeight){
                // Reports a failure and clears isReady so the ad is not treated as ready to show.
                adObject.notifyFailure(StringDecoder.decode(new byte[]{114, 90, 121, 110, 10}, 236),
                        StringDecoder.decode(new byte[]{105, 87, 122, 117, 88, 55, 73, 111, 110, 100, 74, 73, 113, 110, 49, 86, 107, 106, 51, 109, 53, 73, 50, 43, 104, 65, 61, 61, 10}, 254), "", "");
                isReady = false;
                return false;
            }
            adHeight = adWidth;

            LogUtils.logDebug(TextDecoder.decode(new byte[]{0, 101, 16, 83, 58, 112, 11, -42, -109, -78, -13, 13, 19, 48, 55, -41}, 247),
                    StringDecoder.decode(new byte[]{50, 98, 72, 99, 112, 118, 99, 61, 10}, 205)+marginTop);

            LogUtils.logDebug(TextDecoder.decode(new byte[]{62, 91, 46, 109, 4, 78, 53, -24, -83, -116, -51, 51, 45, 14, 9, -23}, 238),
                    StringDecoder.decode(new byte[]{119, 54, 118, 71, 118, 79, 119, 61, 10}, 134)+marginLeft);

            LogUtils.logDebug(StringDecoder.decode(new byte[]{47, 112, 118, 117, 114, 99, 83, 79, 57, 83, 104, 116, 84, 65, 51, 122, 55, 99, 55, 74, 75, 81, 61, 61, 10}, 166),
                    TextDecoder.decode(new byte[]{-39, -79, -36, -90, -7}, 77)+adWidth);

            LogUtils.logDebug(StringDecoder.decode(new byte[]{80, 108, 115, 117, 98, 81, 82, 79, 78, 101, 105, 116, 106, 77, 48, 122, 76, 81, 52, 74, 54, 81, 61, 61, 10}, 238),
                    StringDecoder.decode(new byte[]{47, 90, 88, 52, 103, 115, 73, 61, 10}, 87)+adHeight);
            FrameLayout.LayoutParams params;
            // A zero size means no size was given. The view then starts as a square of the screen
            // width in portrait, or the screen height otherwise. Its margins are worked out after
            // layout, once the real size is known.
            if(adWidth == 0 || adHeight == 0){
                if(isVertical){
                    params = new FrameLayout.LayoutParams(screenWidth, screenWidth);
                }else{
                    params = new FrameLayout.LayoutParams(screenHeight, screenHeight);
                }
                // Runs on every global layout, but recomputes only when the view's measured size
                // changes. Calling setLayoutParams at the end triggers another layout pass, and
                // that pass stops here because the size now matches.
                this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public int lastHeight = 0;
                    public int lastWidth = 0;
                    public int leftMargin;
                    public int topMargin;
                    @Override
                    public void onGlobalLayout() {
                        if (lastHeight != getHeight() || lastWidth != getWidth()) {
                            // ox holds the vertical percentage and oy the horizontal one. Each is
                            // converted to a margin that centres the view on that point of the
                            // screen.
                            int ox = r, oy = l;
                            lastHeight= getHeight();
                            lastWidth = getWidth();
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 200)+getAdData(NativeAdView2.this).getPosition()+this);
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 7)+screenWidth);
                            LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 148), TextDecoder.decode(new byte[]{}, 131)+screenHeight);
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 79)+oy);
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 92)+ox);
                            LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 60)+lastWidth);
                            LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 205)+lastHeight);
                            // With both percentages unset, the ad's position string picks a preset
                            // point. The preset swaps axes between portrait and landscape.
                            if(ox == -1 && oy == -1){
                                if(TextDecoder.decode(new byte[]{}, 81).equals(getAdSpec(NativeAdView2.this).getPosition())){
                                    if(screenHeight > screenWidth){
                                        ox = 20;
                                        oy = 50;
                                    }else{
                                        ox = 50;
                                        oy = 20;
                                    }
                                    // For example, portrait 1080 by 1920 with ox 20 and oy 50 and
                                    // a 400 by 300 view gives topMargin 384 - 150 = 234 and
                                    // leftMargin 540 - 200 = 340.
                                    topMargin = (int)(ox * oH) - lastHeight/2;
                                    leftMargin = (int)(oy * oW) - lastWidth/2;
                                }else if(TextDecoder.decode(new byte[]{}, 118).equals(getAdModel(NativeAdView2.this).getPosition())){
                                    if(screenHeight > screenWidth){
                                        ox = 80;
                                        oy = 50;
                                    }else{
                                        ox = 50;
                                        oy = 80;
                                    }
                                    topMargin = (int)(ox * oH) - lastHeight/2;
                                    leftMargin = (int)(oy * oW) - lastWidth/2;
                                }else{
                                    // A third position value centres the view on the screen. Any
                                    // other value uses the raw x and y params as margins.
                                    if(getAdInfo(NativeAdView2.this).getPosition().equals(StringDecoder.decode(new byte[]{},185))){
                                        topMargin = (int) (50 * oH) - lastHeight/2;
                                        leftMargin = (int) (50 * oW) - lastWidth/2;
                                        ox = 50;
                                        oy = 50;
                                    }else{
                                        topMargin = y;
                                        leftMargin = x;
                                    }
                                }
                            }else{
                                // With at least one percentage given, a missing one defaults to
                                // 50. The vertical value is measured from the bottom: ox 30
                                // becomes 70, which is 1344 pixels down on a 1920 screen, minus
                                // half the view height.
                                if(ox == -1){
                                    ox = 50;
                                }
                                ox = 100 - ox;
                                topMargin = (int)(ox * oH) - lastHeight/2;
                                if(oy == -1){
                                    oy = 50;
                                }
                                leftMargin = (int)(oy * oW) - lastWidth/2;
                            }

                            // This local shadows the outer params. It reads the view's current
                            // layout params, so the margins are written onto what is actually
                            // attached. Only FrameLayout params carry margins here.
                            ViewGroup.LayoutParams params = getLayoutParams();
                            if(params instanceof FrameLayout.LayoutParams) {
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
                                layoutParams.topMargin = topMargin;
                                layoutParams.leftMargin = leftMargin;
                            }

                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 23)+oy);
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 142)+ox);
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 247), TextDecoder.decode(new byte[]{}, 131)+leftMargin);
                            LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 140)+topMargin);
                            LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 217)+params.width);
                            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 189)+params.height);
                            LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 221), TextDecoder.decode(new byte[]{}, 209)+lastWidth);
                            LogUtils.debugTagged(TextDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 223)+lastHeight);
                            setLayoutParams(params);
                        }
                    }
                });
            }else{
                params = new FrameLayout.LayoutParams(adWidth, adHeight);
            }
            params.topMargin = marginTop;
            params.leftMargin = marginLeft;

            // Layout types 4 to 6 resize the CTA button from the overlay width. For example, type
            // 4 with adWidth 700 gives maxWidth 300 and maxHeight 300 * 4 / 9 = 133. Type 5 caps
            // only the height, at adHeight / 6.
            if(layoutType > 3 && layoutType < 7){
                ViewGroup.LayoutParams layoutParams = ctaButton.getLayoutParams();
                int maxWidth = layoutParams.width;
                int maxHeight = layoutParams.height;
                if(layoutType == 4){
                    maxWidth = adWidth * 3 / 7;
                    maxHeight = maxWidth * 4 / 9;
                }else if(layoutType == 5){
                    maxHeight = adHeight / 6;
                }else if(layoutType == 6){
                    try {
                        // Type 6 also pushes the ad container down by a twentieth of the overlay
                        // height. A container whose params are not RelativeLayout params makes the
                        // cast throw, which is caught and printed so the resize still goes on.
                        RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                        p2.topMargin = adHeight / 20;
                        adContainer.setLayoutParams(p2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    maxWidth = adWidth * 3 / 7;
                    maxHeight = maxWidth * 4 / 9;
                }
                // The height only ever shrinks to the cap, but the width is always set to
                // maxWidth.
                if(layoutParams.height > maxHeight){
                    layoutParams.height =maxHeight;
                }
                layoutParams.width = maxWidth;
                // The CTA text size is two fifths of the button height converted to sp, capped at
                // 18. The subtitle takes the uncapped value, and the headline takes it plus 5.
                float rawValue = DensityUtils.pxToSp(getContext(), layoutParams.height * 2 / 5);
                float textSize = 18f;
                textSize = rawValue > textSize?textSize:rawValue;
                ctaButton.setTextSize(textSize);
                ctaButton.setLayoutParams(layoutParams);

                subtitleView.setTextSize(rawValue);
                // Looks up the same id as the headlineView field. This local shadows the field,
                // and the null check covers layouts that lack that view.
                TextView headlineView = rootView.findViewById(R.id.jo8);
                if(headlineView != null){
                    headlineView.setTextSize(rawValue + 5);
                }
            }else if(layoutType == 1){
                // Type 1 fills the parent with no margins. The stored geometry becomes the full
                // screen size from prepareView, and the container gets a 16:9 ratio.
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                params.topMargin = 0;
                params.leftMargin = 0;
                adWidth = this.screenWidth;
                adHeight = this.screenHeight;
                marginLeft = 0;
                marginTop = 0;
                adContainer.setRatio(16f / 9);
            }else if(layoutType == 3){
                // Type 3 makes the overlay 4:3 landscape from the params width. For example, a
                // width of 720 gives a height of 540. adHeight is updated to match, so the extras
                // written below agree.
                params.height = adHeight = params.width * 3 / 4;
                if(headlineView != null){
                    // Text sizes are in pixels, scaled against a 720-pixel reference width. At
                    // adWidth 720 the headline is 40 px and the subtitle 33 px.
                    headlineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 40 / 720);
                }
                if(subtitleView != null){
                    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 33 / 720);
                }
                //CTA
                if(ctaButton != null){
                    ViewGroup.LayoutParams layoutParams = ctaButton.getLayoutParams();
                    // The CTA is half the overlay wide and adWidth * 110 / 598 tall, which is 132
                    // px at width 720. Its text size is 40 percent of that height in sp.
                    layoutParams.width = adWidth / 2;
                    layoutParams.height = adWidth * 110 / 598;
                    ctaButton.setTextSize(DensityUtils.pxToSp(getContext(), adWidth * 110/598f) * 4/10);
                    ctaButton.setLayoutParams(layoutParams);
                }
                ImageView closeImg = rootView.findViewById(R.id.lmm);
                ImageEngine.with(getContext()).load(Icons.Images.CLOSE).into(closeImg);
            }else if(layoutType != 2){
                if(headlineView != null){
                    headlineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 30 / 720);
                }
                if(subtitleView != null){
                    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 33 / 720);
                }
                if(coverImage != null){
                    ViewGroup.LayoutParams iconParams = coverImage.getLayoutParams();
                    // The cover icon is a square of adWidth * 54 / 720, so 54 px at width 720.
                    iconParams.height = iconParams.width = adWidth * 18 * 3 / 720;
                    coverImage.setLayoutParams(iconParams);
                }
                //CTA
                if(ctaButton != null){
                    ViewGroup.LayoutParams layoutParams = ctaButton.getLayoutParams();
                    layoutParams.width = adWidth / 2;
                    layoutParams.height = adWidth * 110 / 598;
                    ctaButton.setTextSize(DensityUtils.pxToSp(getContext(), adWidth * 110/598f) * 4/10);
                    ctaButton.setLayoutParams(layoutParams);
                }
                ImageView closeImg = rootView.findViewById(R.id.lmm);
                ImageEngine.with(getContext()).load(Icons.Images.CLOSE).into(closeImg);
            }
            // Writes the final margin fields after the branches above may have changed them, then
            // attaches the params.
            params.topMargin = marginTop;
            params.leftMargin = marginLeft;
            this.setLayoutParams(params);
            // Stores the final width, height and margins as strings in the ad item's extras, so
            // they can be read from the ad item after this method.
            adObject.putExtra(TextDecoder.decode(new byte[]{}, 79), ""+adWidth);
            adObject.putExtra(TextDecoder.decode(new byte[]{}, 15), ""+adHeight);
            adObject.putExtra(StringDecoder.decode(new byte[]{}, 11), ""+marginLeft);
            adObject.putExtra(StringDecoder.decode(new byte[]{}, 2), ""+marginTop);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 72), TextDecoder.decode(new byte[]{}, 160)+marginLeft);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 221)+marginTop);
            LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 173)+adWidth);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 204), TextDecoder.decode(new byte[]{}, 216)+adHeight);
            LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 17)+params.width);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 24), TextDecoder.decode(new byte[]{}, 47)+params.height);
            return true;
        } catch (Exception e) {
            // Reports the failure on the ad item and logs the cause with the ad id. It then
            // returns false so the overlay is not shown.
            adObject.notifyFailure(StringDecoder.decode(new byte[]{},192), TextDecoder.decode(new byte[]{}, 77), "", "");
            LogUtils.debugWithCause(StringDecoder.decode(new byte[]{},22), TextDecoder.decode(new byte[]{}, 4)+adObject.getAdId()+TextDecoder.decode(new byte[]{}, 71), e);
            return false;
        }
    }

    /**
     * All seven ad-item getters return the same adObject. The anonymous callbacks in this class
     * call them to check the ad item from inside their own scope.
     */
    public static AdItem getAdModel(NativeAdView2 nativeAdView2){
        return nativeAdView2.adObject;
    }
    public static AdItem getAdData(NativeAdView2 nativeAdView2){
        return nativeAdView2.adObject;
    }

    public static AdItem getAdConfig(NativeAdView2 nativeAdView2){
        return nativeAdView2.adObject;
    }

    public static AdItem getAdInfo(NativeAdView2 nativeAdView2){
        return nativeAdView2.adObject;
    }
    public static AdItem getAdParams(NativeAdView2 nativeAdView2){
        return nativeAdView2.adObject;
    }

    public static AdItem getAdSpec(NativeAdView2 nativeAdView2){
        return nativeAdView2.adObject;
    }
    public static AdItem getAdRequest(NativeAdView2 nativeAdView2){
        return nativeAdView2.adObject;
    }

    public static ImageView getCoverImage(NativeAdView2 nativeAdView2){
        return nativeAdView2.coverImage;
    }
    public static Bitmap getMainBitmap(NativeAdView2 nativeAdView2){
        return nativeAdView2.mainBitmap;
    }
    public static ImageView getCloseIcon(NativeAdView2 nativeAdView2){
        return nativeAdView2.closeIcon;
    }

    /**
     * Reads and writes the inherited bitmap field. The icon load callback in prepareView uses
     * these accessors.
     */
    public static Bitmap getLoadedBitmap(NativeAdView2 nativeAdView2){
        return nativeAdView2.bitmap;
    }

    public static Bitmap setLoadedBitmap(NativeAdView2 nativeAdView2, Bitmap bitmap){
        nativeAdView2.bitmap = bitmap;
        return bitmap;
    }
    /**
     * Stores a downloaded background as mainBitmap so that closeAd recycles it.
     */
    public static Bitmap setMainBitmap(NativeAdView2 nativeAdView2, Bitmap bitmap){
        nativeAdView2.mainBitmap = bitmap;
        return bitmap;
    }

    /**
     * These three handlers forward a tap to adConfig with the click area that matches the button.
     * The area tells adConfig which part of the ad was tapped.
     */
    private void onActionClick(View view) {
        adConfig.performClick(AdAssets.Click.Area.ACTION, view);
    }

    private void onInfoClick(View view) {
        adConfig.performClick(AdAssets.Click.Area.INFO, view);
    }

    private void onDetailClick(View view) {
        adConfig.performClick(AdAssets.Click.Area.DETAIL, view);
    }

    private void bindListeners() {
        // The empty listener makes the overlay clickable. Taps on its empty areas are consumed
        // here and do nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // Layouts without a CTA button skip the download listener.
        if (ctaButton != null) {
            setDownloadListener(ctaButton);
        }
    }

    private void bindViews() {
        try {
            String adTitle = adConfig.getTitle();
            // The rich-text block and its texts and buttons are bound only when the ad has a
            // title. Without a title the block keeps the visibility set in its layout.
            if (!TextUtils.isEmpty(adTitle)) {
                RelativeLayout richText = (RelativeLayout)rootView.findViewById(R.id.ssy);
                titleView = (TextView)rootView.findViewById(R.id.ulu);
                brandView = (TextView)rootView.findViewById(R.id.k8o);
                summaryView = (TextView)rootView.findViewById(R.id.agw);
                detailButton = (TextView)rootView.findViewById(R.id.w54);
                infoButton = (TextView)rootView.findViewById(R.id.taa);
                shareButton = (TextView)rootView.findViewById(R.id.tjo);
                richText.setVisibility(View.VISIBLE);
                String brand = adConfig.getBrand();
                String summary = adConfig.getSummary();
                titleView.setText(adTitle);
                brandView.setText(brand);
                summaryView.setText(summary);
                LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 76), TextDecoder.decode(new byte[]{}, 224)+adTitle+TextDecoder.decode(new byte[]{}, 242)+brand+TextDecoder.decode(new byte[]{}, 105)+summary);
                detailButton.setText(StringDecoder.decode(new byte[]{}, 171));
                // The detail, info and share buttons report the DETAIL, INFO and ACTION click
                // areas. Their labels are fixed decoded strings, not ad data.
                detailButton.setOnClickListener((view) -> {
                    this.onDetailClick(view);
                });
                infoButton.setText(StringDecoder.decode(new byte[]{}, 71));
                infoButton.setOnClickListener((view) -> {
                    this.onInfoClick(view);
                });
                shareButton.setText(StringDecoder.decode(new byte[]{}, 245));
                shareButton.setOnClickListener((view) -> {
                    this.onActionClick(view);
                });
            } else {
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 78), TextDecoder.decode(new byte[]{}, 227));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 169)+e);
        }

    }

    private void selectLayout(){
        // Maps the ad's layout type to a layout resource. Types 3 and 7 share one resource. An
        // unknown type is reset to 0, so later branches that check layoutType see the default.
        layoutType = adObject.getLayoutType();
        switch (layoutType){
            case 0:
                layoutResId = R.layout.sfp;
                break;
            case 1:
                layoutResId = R.layout.liz;
                break;
            case 2:
                layoutResId = R.layout.fha;
                break;
            case 3:
            case 7:
                layoutResId = R.layout.fen;
                break;
            case 4:
                layoutResId = R.layout.wz2;
                break;
            case 5:
                layoutResId = R.layout.kqk;
                break;
            case 6:
                layoutResId = R.layout.tgz;
                break;
            default:
                layoutType = 0;
                layoutResId = R.layout.sfp;
        }
    }

    /**
     * 悬浮广告时的布局准备
     */
    @Override
    public void prepareView() {
        // selectLayout must run first, because the inflate below uses layoutResId.
        selectLayout();
        WindowManager wm = (WindowManager)getContext().getSystemService(TextDecoder.decode(new byte[]{}, 45));
        DisplayMetrics dm = new DisplayMetrics();
        // Raw display metrics fill the screenWidth and screenHeight fields. Full-screen type 1 and
        // the margin recentring in isValid read them.
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Inflated with no parent. The layout params come from addView at the end of this method.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutResId, null);
        // The close button and ad container are used later without null checks, so every layout
        // must contain them. The other views are optional.
        closeIcon = rootView.findViewById(R.id.m_b);//关闭按钮
        adContainer = rootView.findViewById(R.id.osq);//广告容器

        subtitleView = rootView.findViewById(R.id.u7j);//描述容器字段

        ctaButton = rootView.findViewById(R.id.n24);//CTA按钮

        coverImage = rootView.findViewById(R.id.t60);//cover icon
        headlineView = rootView.findViewById(R.id.jo8);//标题

        logoLayout = rootView.findViewById(R.id.qlo);//广告 Logo

        View sui = rootView.findViewById(R.id.u54);
        bindViews();
        // Registers roles with the binder builder by id: the ad container as body and the logo
        // layout as close. Later calls add the cover image, headline, subtitle and CTA button,
        // each only when that view exists.
        registry = new NativeViewBinder.Builder(rootView).setBodyId(R.id.osq).setCloseId(R.id.qlo);
        if(coverImage!=null){
            registry.setCtaId(coverImage.getId());
        }
        adContainer.setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);
        // The unnamed view, the ad container and later the CTA button are added to the inherited
        // childViews list.
        childViews.add(sui);
        childViews.add(adContainer);
        if(coverImage != null && !TextUtils.isEmpty(adConfig.getIconUrl())){
            loadImage(adConfig.getIconUrl(), new ImageCache.LoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    // A null ad item means the ad was released before the icon arrived, so the
                    // bitmap is dropped. A failed load leaves the cover image as it is.
                    if(getAdRequest(NativeAdView2.this) == null){
                        LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 88));
                        return;
                    }
                    NativeAdView2.setLoadedBitmap(NativeAdView2.this, bitmap);
                    getCoverImage(NativeAdView2.this).setImageBitmap(NativeAdView2.getLoadedBitmap(NativeAdView2.this));
                }

                @Override
                public void onLoadFail(String url, String info) {

                }
            });
        }
        // When the ad leaves them empty, the headline and CTA fall back to fixed decoded strings.
        // The description falls back to an empty string.
        String headline,middle,end;
        if(!TextUtils.isEmpty(adConfig.getHeadline())){
            headline = adConfig.getHeadline();
        }else{
            headline = StringDecoder.decode(new byte[]{},51);
        }
        if(!TextUtils.isEmpty(adConfig.getDescription())){
            middle = adConfig.getDescription();
        }else{
            middle = "";
        }
        if(!TextUtils.isEmpty(adConfig.getCallToAction())){
            end = adConfig.getCallToAction();
        }else{
            end = TextDecoder.decode(new byte[]{}, 153);
        }
        if (headlineView != null) {
            headlineView.setText(headline);
            registry.setTitleId(headlineView.getId());
        }
        // The subtitle shows the description when there is one, otherwise the headline. The
        // headline variable is reused to hold whichever text is shown.
        if (!TextUtils.isEmpty(middle) || !TextUtils.isEmpty(headline)) {
            if(!TextUtils.isEmpty(middle)){
                headline = middle;
            }
            if (subtitleView != null) {
                subtitleView.setVisibility(VISIBLE);
                subtitleView.setText(headline);
                registry.setMediaId(subtitleView.getId());
            }
        }

        if (ctaButton != null) {
            childViews.add(ctaButton);
            ctaButton.setText(end);
            registry.setIconId(R.id.n24);
        }
        // Hidden but still laid out, so the overlay keeps its shape. loadAd later decides whether
        // it becomes visible or is removed.
        closeIcon.setVisibility(View.INVISIBLE);
        bindListeners();
        // Fills this view and is centred. The overlay's own size and margins are set separately in
        // isValid.
        FrameLayout.LayoutParams body = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        body.gravity = Gravity.CENTER;
        addView(rootView, body);
    }
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.h_1);
        // A creative smaller than 150 pixels in either dimension keeps its natural size, centred.
        // Otherwise it fills the container with FIT_CENTER.
        int iW = bitmap.getWidth();
        int iH = bitmap.getHeight();
        FrameLayout.LayoutParams body = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        body.gravity = Gravity.CENTER;
        if(iW < 150 || iH < 150){
            body.width = iW;
            body.height = iH;
        }
        LogUtils.logDebug(TextDecoder.decode(new byte[]{}, 105), TextDecoder.decode(new byte[]{}, 203)+layoutType+TextDecoder.decode(new byte[]{}, 69)+adContainer.getRatio());
        // The background uses a mutable RGB_565 copy owned by this view, which closeAd recycles.
        // Recycling it does not touch the caller's bitmap.
        mainBitmap=bitmap.copy(Bitmap.Config.RGB_565,true);
        // The background and shade are added before the creative, so the creative draws on top of
        // them.
        fillBackground(adContainer, mainBitmap);
        adContainer.addView(imageView, body);
        setGGLogo(logoLayout);
    }

    private void fillBackground(RatioFrameLayout container,Bitmap back) {
        // With a bitmap, the container gets a center-cropped copy with a shade drawable stretched
        // over it. These are stacked as two full-size children.
        if(back != null){
            int width = back.getWidth();
            int height = back.getHeight();
            ImageView imageView = createImageView(getContext(), back);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView shade = new ImageView(getContext());
            shade.setScaleType(ImageView.ScaleType.FIT_XY);
            shade.setImageResource(R.drawable.ogw);
            container.addView(shade, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }else{
            // With no bitmap, the image URL is used. An empty ImageView and the shade are added
            // first, to keep the stacking order, and the download fills the ImageView later.
            String url = getImageUrl();
            if( !TextUtils.isEmpty(url)){
                ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                container.addView(imageView, params);

                ImageView shade = new ImageView(getContext());
                shade.setScaleType(ImageView.ScaleType.FIT_XY);
                shade.setImageResource(R.drawable.ogw);
                container.addView(shade, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                loadImage(url, new ImageCache.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String info) {
                        // A null ad item means the view was released, so only a log is written.
                        // Otherwise a failed download leaves a plain background colour.
                        if (getAdConfig(NativeAdView2.this) == null) {
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{},43), TextDecoder.decode(new byte[]{}, 141));
                        } else {
                            LogUtils.logDebug(TextDecoder.decode(new byte[]{},29), TextDecoder.decode(new byte[]{},235)+info);
                            container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},4)));
                        }
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if(getAdParams(NativeAdView2.this) == null){
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 181));
                            return;
                        }
                        // A success callback with a null bitmap is treated like a failure. A real
                        // bitmap becomes mainBitmap, so closeAd recycles it.
                        if (bitmap == null) {
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{},29), TextDecoder.decode(new byte[]{},151));
                            container.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{},220)));
                        } else {
                            LogUtils.logDebug(TextDecoder.decode(new byte[]{},224), TextDecoder.decode(new byte[]{},101));
                            NativeAdView2.setMainBitmap(NativeAdView2.this, bitmap);
                            imageView.setImageBitmap(NativeAdView2.getMainBitmap(NativeAdView2.this));
                        }
                    }
                });

            }else{

                // With no bitmap and no URL, only a plain background colour is set.
                container.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{},6)));
            }
        }
        LogUtils.logDebug(StringDecoder.decode(new byte[]{},198), StringDecoder.decode(new byte[]{},53));
    }
    @Override
    public void setMediaViewParams(View mediaView) {
        // The media view spans the container width and keeps its own height, centred vertically.
        FrameLayout.LayoutParams body = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        body.gravity = Gravity.CENTER;
        // The background comes from the ad's media bitmap. When that is null, fillBackground falls
        // back to the image URL or a plain colour. It runs before addView so the media view sits
        // on top.
        fillBackground(adContainer, adConfig.getMediaBitmap());
        adContainer.addView(mediaView, body);
        setGGLogo(logoLayout);
    }
}
