package ad.floating.overlay;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dkj.wfmrmfl.R;
import com.talmetec.RatioFrameLayout;
import com.codec.text.EncodedStrings;

import java.util.Random;

import app.ads.view.NativeViewBinder;
import app.ads.view.NativeAd;
import app.ads.banner.callback.BaseBannerAdView;
import ad.image.ScreenWidthHelper;
import ad.core.slot.AdItem;
import sdk.ads.core.slot.AdManager;
import app.plugin.api.AdEngine;
import sdk.ads.common.support.plugin.AppServices;
import sdk.ads.common.support.device.ScreenSize;
import app.storage.DeviceInfo;
import app.storage.LogUtils;
import app.toast.ActivityChecker;
import sdk.ads.common.support.display.DensityUtils;
import analytics.report.net.config.AdSdkManager;
import app.config2.PromoConfig;
import sdk.shared.codec.text.decode.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 悬浮窗广告视图实现
 *
 * Overlay ad view implementation that sizes and positions itself from ad parameters and shows close button controls
 */
public class OverlayAdView extends BaseBannerAdView {
    private static final String TAG = StringDecoder.decode(new byte[] {}, 160);

    private ViewGroup rootView;
    private RelativeLayout rootLayout;
    private RatioFrameLayout ratioLayout;
    private ImageView closeIcon, closeIconAlt, infoIcon, shareIcon, closeButton;

    private boolean closeButtonShown = false;
    private String layoutMode;

    public OverlayAdView(@NonNull Context context, NativeAd adObject) {
        super(context, adObject);
    }

    public static AdItem getAdItem(OverlayAdView overlayAdView) {
        return overlayAdView.adObject;
    }

    private void bindClickListeners() {
        if (closeIcon != null) {
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }

        if (closeIconAlt != null) {
            closeIconAlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }

        if (infoIcon != null) {
            infoIcon.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    LogUtils.debugTagged(
                            StringDecoder.decode(new byte[] {}, 41),
                            StringDecoder.decode(new byte[] {}, 211));
                    return true;
                }
            });
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.debugTagged(
                            EncodedStrings.decode(new byte[] {}, 172),
                            EncodedStrings.decode(new byte[] {}, 165));
                    closeAd();
                }
            });
        }

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No logic attached
            }
        });
    }

    public static AdItem getAdItemForInfo(OverlayAdView overlayAdView) {
        return overlayAdView.adObject;
    }

    public static AdItem getAdItemForCover(OverlayAdView overlayAdView) {
        return overlayAdView.adObject;
    }

    public static AdItem getAdItemForBody(OverlayAdView overlayAdView) {
        return overlayAdView.adObject;
    }

    private void setMiColseClick(float f) {
        if (f <= 10.0f) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(closeButton.getLayoutParams());
            lp.setMargins(22, 22, 0, 0);
            closeButton.setLayoutParams(lp);
        }

        closeButton.getLayoutParams().width = DensityUtils.dpToPx(AdSdkManager.getSdkInstance().getApplication(), f);
        closeButton.getLayoutParams().height = DensityUtils.dpToPx(AdSdkManager.getSdkInstance().getApplication(), f);
        closeButton.requestLayout();
    }

    @Override
    public void closeAd() {
        super.closeAd();
    }

    @Override
    public String getAdUnitId() {
        return this.adObject.getUnitId();
    }

    @Override
    public boolean isValid() {
        setEnabled(false);
        setClickable(false);
        ScreenSize displaySize = DeviceInfo.getDisplaySize(AdManager.getManager().getContext());
        int intValue = Integer.parseInt(this.adObject.getParam(StringDecoder.decode(new byte[] {}, 149)));
        int intValue2 = Integer.parseInt(this.adObject.getParam(StringDecoder.decode(new byte[] {}, 112)));
        int width = displaySize.getWidth();
        int height = displaySize.getHeight();

        if (intValue == 0 || intValue2 == 0) {
            if (ActivityChecker.isActive(AdSdkManager.getSdkInstance().getContext())) {
                intValue2 = -2;
                intValue = width;
            } else {
                intValue2 = height;
                intValue = -2;
            }
        }

        Pair<Integer, Integer> parseSizeConfig = parseSizeConfig(
                this.adObject.getParam(StringDecoder.decode(new byte[] {}, 151)));
        int intValue3 = ((Integer) parseSizeConfig.first).intValue();
        int intValue4 = ((Integer) parseSizeConfig.second).intValue();
        float f = width / 100.0f;
        float f2 = height / 100.0f;
        int parseInt = Integer.parseInt(this.adObject.getParam(StringDecoder.decode(new byte[] {}, 20)));
        int parseInt2 = Integer.parseInt(this.adObject.getParam(EncodedStrings.decode(new byte[] {}, 198)));

        FrameLayout.LayoutParams layoutParams;
        if (this.adObject.getOrientation().equalsIgnoreCase(EncodedStrings.decode(new byte[] {}, 190)) || this.adObject.getOrientation().equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 122))) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        LogUtils.logDebug(StringDecoder.decode(new byte[] {}, 223), EncodedStrings.decode(new byte[] {}, 253) + this.adObject.getAdId());
        LogUtils.logDebug(EncodedStrings.decode(new byte[] {}, 171), EncodedStrings.decode(new byte[] {}, 72) + width);
        LogUtils.logDebug(EncodedStrings.decode(new byte[] {}, 129), EncodedStrings.decode(new byte[] {}, 182) + height);
        LogUtils.logDebug(EncodedStrings.decode(new byte[] {}, 21), EncodedStrings.decode(new byte[] {}, 235) + intValue);
        LogUtils.logDebug(StringDecoder.decode(new byte[] {}, 79), EncodedStrings.decode(new byte[] {}, 167) + intValue2);
        LogUtils.logDebug(EncodedStrings.decode(new byte[] {}, 178), EncodedStrings.decode(new byte[] {}, 139) + intValue3);
        LogUtils.logDebug(StringDecoder.decode(new byte[] {}, 63), StringDecoder.decode(new byte[] {}, 109) + intValue4);

        try {
            String adType = "";
            if (!TextUtils.isEmpty(this.adObject.getAdType())) {
                adType = this.adObject.getAdType().toLowerCase();
            }

            // Apply size parameters based on layout mode
            int mode;
            if (this.layoutMode.equals(StringDecoder.decode(new byte[] {52, 111, 80, 118, 106, 79, 71, 116, 10}, 140))) {
                mode = 1;
            } else if (this.layoutMode.equals(EncodedStrings.decode(new byte[] {}, 85))) {
                mode = 0;
            } else {
                mode = -1;
            }

            if (mode == 0) {
                int padding = DensityUtils.dpToPx(getContext(), 10.0F);
                LogUtils.logDebug(
                        StringDecoder.decode(new byte[] {}, 187),
                        EncodedStrings.decode(new byte[] {}, 195) + this.adObject.getOrientation());

                if (this.adObject.getOrientation().equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 87)) ||
                        this.adObject.getOrientation().equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 215))) {
                    layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                } else {
                    this.setBackgroundColor(Color.parseColor(EncodedStrings.decode(new byte[] {}, 133)));
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                }

                if (TextUtils.equals(adType, EncodedStrings.decode(new byte[] {}, 7))) {
                    ViewGroup.LayoutParams rootParams = this.rootLayout.getLayoutParams();
                    rootParams.width = displaySize.getWidth();
                    rootParams.height = displaySize.getWidth();
                    this.rootLayout.setLayoutParams(rootParams);
                }

                String sizeSpec = this.adObject.getSizeSpec();
                int orientation = AdSdkManager.getSdkInstance().getActivity().getResources().getConfiguration().orientation;
                if (TextUtils.equals(adType, EncodedStrings.decode(new byte[] {}, 37)) &&
                        sizeSpec.contains(EncodedStrings.decode(new byte[] {}, 203)) &&
                        orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.LayoutParams rootParams = this.rootLayout.getLayoutParams();
                    rootParams.width = displaySize.getWidth() * 3 / 4;
                    rootParams.height = rootParams.width * 3 / 4;
                    this.rootLayout.setLayoutParams(rootParams);
                }

                if (TextUtils.equals(adType, StringDecoder.decode(new byte[] {}, 223)) ||
                        TextUtils.equals(adType, StringDecoder.decode(new byte[] {}, 81)) ||
                        TextUtils.equals(adType, EncodedStrings.decode(new byte[] {}, 146))) {
                    this.rootLayout.setPadding(padding, padding, padding, padding);
                    this.rootLayout.setBackgroundResource(R.drawable.y75);
                    if (PromoConfig.getInstance().getMaxWidth() == 0) {
                        this.closeIconAlt.setVisibility(View.VISIBLE);
                    } else {
                        this.rootView.findViewById(R.id.c_y).setVisibility(View.VISIBLE);
                        this.closeIcon.setVisibility(View.VISIBLE);
                    }
                }

                if (TextUtils.equals(adType, EncodedStrings.decode(new byte[] {}, 234))) {
                    this.rootLayout.setPadding(padding, padding, padding, padding);
                    this.rootLayout.setBackgroundResource(R.drawable.y75);
                    this.rootView.findViewById(R.id.c_y).setVisibility(View.VISIBLE);
                    this.closeIconAlt.setVisibility(View.VISIBLE);
                }

                if (TextUtils.equals(adType, StringDecoder.decode(new byte[] {}, 224))) {
                    int closeDelay = this.adObject.getIntValue(StringDecoder.decode(new byte[] {}, 10));
                    LogUtils.debugTagged(
                            StringDecoder.decode(new byte[] {}, 208),
                            StringDecoder.decode(new byte[] {}, 183) + closeDelay);

                    if (closeDelay > 0) {
                        this.closeButtonShown = true;
                        this.infoIcon.setVisibility(View.VISIBLE);
                        this.shareIcon.setVisibility(View.VISIBLE);
                        this.closeButton.setVisibility(View.VISIBLE);

                        if (closeDelay >= 20) {
                            closeDelay = 20;
                        } else if (closeDelay < 10) {
                            closeDelay = 10;
                        }
                        this.setMiColseClick(closeDelay);
                    }
                }
            } else if (mode == 1) {
                layoutParams = new FrameLayout.LayoutParams(-1, 200);
                layoutParams.gravity = Gravity.CENTER;
            } else {
                this.layoutMode = StringDecoder.decode(new byte[] {102, 81, 53, 114, 10}, 98);

                String orientationName = this.adObject.getOrientation();
                if (!orientationName.contains(StringDecoder.decode(new byte[] {108, 79, 71, 88, 55, 111, 110, 90, 108, 70, 73, 66, 67, 103, 61, 61, 10}, 163))
                        && (TextUtils.equals(adType, EncodedStrings.decode(new byte[] {}, 59))
                        && intValue < DensityUtils.dpToPx(AdSdkManager.getSdkInstance().getContext(), 240.0F))) {
                    intValue = DensityUtils.dpToPx(AdSdkManager.getSdkInstance().getContext(), 240.0F);
                    intValue2 = intValue;
                }

                String engineOrientation = this.adObject.getOrientation();
                if (engineOrientation.contains(StringDecoder.decode(new byte[] {69, 109, 99, 82, 97, 65, 57, 102, 69, 116, 83, 72, 106, 65, 61, 61, 10}, 142))) {
                    AdEngine adEngine = AppServices.adEngine;
                    if (adEngine != null
                            && !adEngine.isSupported(this.adObject.getOrientation(), this.adObject.getUnitId(), true, true, false)) {
                        String engineTag = StringDecoder.decode(new byte[] {76, 69, 48, 55, 88, 121, 70, 54, 77, 101, 43, 117, 114, 79, 48, 105, 65, 121, 119, 53, 10}, 17);
                        LogUtils.debugTagged(engineTag,
                                StringDecoder.decode(new byte[] {56, 111, 102, 120, 105, 79, 43, 47, 56, 106, 82, 110, 98, 72, 52, 66, 49, 84, 87, 121, 116, 73, 110, 49, 55, 121, 99, 73, 110, 78, 102, 120, 86, 109, 110, 100, 67, 103, 66, 70, 67, 97, 69, 61, 10}, 18));
                        intValue = displaySize.getWidth() / 3;
                        intValue2 = intValue;
                    }
                }

                if (intValue2 == 0) {
                    intValue2 = -2;
                }
                if (intValue == 0) {
                    intValue = -2;
                }
                layoutParams.width = intValue;
                layoutParams.height = intValue2;

                if (parseInt != 0) {
                    layoutParams.leftMargin = parseInt;
                }
                if (parseInt2 != 0) {
                    layoutParams.topMargin = parseInt2;
                }

                if (TextUtils.equals(adType, StringDecoder.decode(new byte[] {54, 53, 55, 57, 109, 101, 75, 48, 121, 82, 99, 61, 10}, 244))) {
                    FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) this.rootView.getLayoutParams();
                    containerParams.height = (int)(intValue * 0.9);
                    layoutParams.height = containerParams.height;
                    this.rootView.setLayoutParams(containerParams);
                }

                this.adObject.putParam(StringDecoder.decode(new byte[] {112, 56, 54, 111, 48, 98, 69, 61, 10}, 42), "" + intValue);
                this.adObject.putParam(EncodedStrings.decode(new byte[] {}, 165), "" + intValue2);
                this.adObject.putParam(EncodedStrings.decode(new byte[] {}, 79), "" + parseInt);
                this.adObject.putParam(StringDecoder.decode(new byte[] {57, 119, 61, 61, 10}, 215), "" + parseInt2);

                if (TextUtils.equals(adType, StringDecoder.decode(new byte[] {87, 68, 49, 101, 78, 49, 77, 69, 101, 76, 89, 61, 10}, 214)) ||
                        TextUtils.equals(adType, StringDecoder.decode(new byte[] {102, 82, 108, 118, 10}, 181)) ||
                        TextUtils.equals(adType, StringDecoder.decode(new byte[] {54, 89, 106, 107, 106, 101, 67, 109, 10}, 114))) {
                    int padding = DensityUtils.dpToPx(getContext(), 5.0F);
                    this.rootLayout.setPadding(padding, padding, padding, padding);
                    this.rootLayout.setBackgroundResource(R.drawable.y75);
                    this.closeIconAlt.setVisibility(View.VISIBLE);
                }

                ViewGroup.LayoutParams containerLayout = this.ratioLayout.getLayoutParams();
                if (ActivityChecker.isActive(AdSdkManager.getSdkInstance().getActivity())) {
                    containerLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    containerLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    this.ratioLayout.setRatio(1.0F);
                    this.ratioLayout.setScreenOrientation(0);
                }

                this.ratioLayout.setLayoutParams(containerLayout);

                // Re-position the view by percentage of the screen whenever its size changes
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public int topPos;
                    public int leftPos;
                    public int lastHeight = 0;
                    public int lastWidth = 0;

                    @Override
                    public void onGlobalLayout() {
                        if (this.lastHeight == getHeight() && this.lastWidth == getWidth()) {
                            return;
                        }

                        int verticalPercent = intValue4;
                        int horizontalPercent = intValue3;
                        this.lastHeight = getHeight();
                        this.lastWidth = getWidth();

                        LogUtils.debugTagged(StringDecoder.decode(new byte[] {}, 254), StringDecoder.decode(new byte[] {}, 221) + OverlayAdView.getAdItemForBody(OverlayAdView.this).getOrientation() + this);
                        LogUtils.debugTagged(EncodedStrings.decode(new byte[] {}, 48), StringDecoder.decode(new byte[] {}, 137) + width);
                        LogUtils.debugTagged(EncodedStrings.decode(new byte[] {}, 231), StringDecoder.decode(new byte[] {}, 159) + height);
                        LogUtils.debugTagged(StringDecoder.decode(new byte[] {}, 66), StringDecoder.decode(new byte[] {}, 12) + horizontalPercent);
                        LogUtils.debugTagged(EncodedStrings.decode(new byte[] {}, 79), StringDecoder.decode(new byte[] {}, 229) + verticalPercent);
                        LogUtils.debugTagged(EncodedStrings.decode(new byte[] {}, 39), EncodedStrings.decode(new byte[] {}, 178) + this.lastWidth);
                        LogUtils.debugTagged(EncodedStrings.decode(new byte[] {}, 45), EncodedStrings.decode(new byte[] {}, 208) + this.lastHeight);

                        if (verticalPercent == -1 && horizontalPercent == -1) {
                            if (StringDecoder.decode(new byte[] {}, 240).equals(OverlayAdView.getAdItemForInfo(OverlayAdView.this).getOrientation())) {
                                if (height > width) {
                                    horizontalPercent = 50;
                                    verticalPercent = 20;
                                } else {
                                    verticalPercent = 50;
                                    horizontalPercent = 20;
                                }
                                this.topPos = ((int)(verticalPercent * f2)) - this.lastHeight / 2;
                                this.leftPos = ((int)(horizontalPercent * f)) - this.lastWidth / 2;
                            } else if (StringDecoder.decode(new byte[] {}, 84).equals(OverlayAdView.getAdItem(OverlayAdView.this).getOrientation())) {
                                if (height > width) {
                                    verticalPercent = 80;
                                    horizontalPercent = 50;
                                } else {
                                    horizontalPercent = 80;
                                    verticalPercent = 50;
                                }
                                this.topPos = ((int)(verticalPercent * f2)) - this.lastHeight / 2;
                                this.leftPos = ((int)(horizontalPercent * f)) - this.lastWidth / 2;
                            } else if (OverlayAdView.getAdItemForCover(OverlayAdView.this).getOrientation().equals(StringDecoder.decode(new byte[] {}, 157))) {
                                this.topPos = ((int)(50.0F * f2)) - this.lastHeight / 2;
                                this.leftPos = ((int)(50.0F * f)) - this.lastWidth / 2;
                                verticalPercent = 50;
                                horizontalPercent = 50;
                            } else {
                                this.topPos = parseInt2;
                                this.leftPos = parseInt;
                            }
                        } else {
                            if (verticalPercent == -1) {
                                verticalPercent = 50;
                            }
                            verticalPercent = 100 - verticalPercent;
                            this.topPos = ((int)(verticalPercent * f2)) - this.lastHeight / 2;
                            if (horizontalPercent == -1) {
                                horizontalPercent = 50;
                            }
                            this.leftPos = ((int)(horizontalPercent * f)) - this.lastWidth / 2;
                        }

                        ViewGroup.LayoutParams params = OverlayAdView.this.getLayoutParams();
                        if (params instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams fp = (FrameLayout.LayoutParams) params;
                            fp.topMargin = this.topPos;
                            fp.leftMargin = this.leftPos;
                        }

                        LogUtils.debugTagged(StringDecoder.decode(new byte[] {}, 165), StringDecoder.decode(new byte[] {}, 73) + horizontalPercent);
                        LogUtils.debugTagged(EncodedStrings.decode(new byte[] {}, 225), EncodedStrings.decode(new byte[] {}, 108) + verticalPercent);
                        LogUtils.debugTagged(EncodedStrings.decode(new byte[] {}, 106), EncodedStrings.decode(new byte[] {}, 179) + this.leftPos);
                        LogUtils.debugTagged(EncodedStrings.decode(new byte[] {}, 49), EncodedStrings.decode(new byte[] {}, 20) + this.topPos);
                        LogUtils.debugTagged(StringDecoder.decode(new byte[] {}, 151), StringDecoder.decode(new byte[] {}, 64) + params.width);
                        LogUtils.debugTagged(EncodedStrings.decode(new byte[] {}, 113), EncodedStrings.decode(new byte[] {}, 104) + params.height);
                        LogUtils.debugTagged(EncodedStrings.decode(new byte[] {}, 132), StringDecoder.decode(new byte[] {}, 166) + this.lastWidth);
                        LogUtils.debugTagged(EncodedStrings.decode(new byte[] {}, 109), StringDecoder.decode(new byte[] {}, 69) + this.lastHeight);

                        OverlayAdView.this.setLayoutParams(params);
                    }
                });
            }

            this.setLayoutParams(layoutParams);
            return true;
        } catch (Exception e) {
            this.adObject.reportEvent(
                    EncodedStrings.decode(new byte[] {}, 72),
                    StringDecoder.decode(new byte[] {}, 121), "", "");
            LogUtils.debugWithCause(
                    StringDecoder.decode(new byte[] {}, 120),
                    EncodedStrings.decode(new byte[] {}, 85) + this.adObject.getAdId() + StringDecoder.decode(new byte[] {}, 168),
                    e);
            return false;
        }
    }

    @Override
    public void onClick() {
        super.onClick();
        String adType = !TextUtils.isEmpty(this.adObject.getAdType()) ? this.adObject.getAdType().toLowerCase() : "";
        if (TextUtils.equals(adType, EncodedStrings.decode(new byte[] {}, 222)) &&
                StringDecoder.decode(new byte[] {}, 92).equals(this.layoutMode)) {
            LogUtils.debugTagged(EncodedStrings.decode(new byte[] {}, 20), StringDecoder.decode(new byte[] {}, 175));
            this.setMiColseClick(20.0F);
        }
    }

    public Pair<Integer, Integer> parseSizeConfig(String jsonStr) {
        try {
            LogUtils.debugTagged(StringDecoder.decode(new byte[] {}, 174), EncodedStrings.decode(new byte[] {}, 140) + jsonStr);
            JSONObject json = new JSONObject(jsonStr);
            LogUtils.debugTagged(StringDecoder.decode(new byte[] {}, 241), StringDecoder.decode(new byte[] {}, 150) + json);
            JSONArray sizeArray = json.optJSONArray(StringDecoder.decode(new byte[] {}, 41));
            JSONArray weightArray = json.optJSONArray(StringDecoder.decode(new byte[] {}, 233));

            if (weightArray.length() != sizeArray.length()) {
                throw new Exception(StringDecoder.decode(new byte[] {53, 88, 106, 113, 65, 97, 107, 81, 53, 118, 86, 98, 48, 85, 86, 101, 56, 84, 88, 81, 114, 114, 117, 99, 50, 119, 82, 113, 109, 78, 75, 99, 87, 86, 71, 54, 73, 105, 56, 65, 10}, 96));
            } else if (sizeArray.length() == 0) {
                return new Pair<>(-1, -1);
            } else if (sizeArray.length() == 1) {
                JSONObject sizeObj = sizeArray.getJSONObject(0);
                int width = sizeObj.optInt(StringDecoder.decode(new byte[] {}, 65), -1);
                int height = sizeObj.optInt(StringDecoder.decode(new byte[] {}, 82), -1);
                return new Pair<>(width, height);
            } else {
                // Pick one entry at random, weighted by the matching weight
                int totalWeight = 0;
                for (int i = 0; i < weightArray.length(); i++) {
                    totalWeight += weightArray.getInt(i);
                }

                int random = new Random().nextInt(totalWeight);
                LogUtils.debugTagged(StringDecoder.decode(new byte[] {}, 164), StringDecoder.decode(new byte[] {}, 14) + totalWeight);
                LogUtils.debugTagged(StringDecoder.decode(new byte[] {68, 71, 48, 98, 102, 119, 70, 97, 69, 99, 43, 79, 106, 77, 48, 67, 73, 119, 119, 90, 10}, 225), EncodedStrings.decode(new byte[] {}, 38) + random);

                int accumulator = 0;
                for (int j = 0; j < weightArray.length(); j++) {
                    accumulator += weightArray.getInt(j);
                    if (random < accumulator) {
                        JSONObject sizeObj = sizeArray.getJSONObject(j);
                        int width = sizeObj.optInt(StringDecoder.decode(new byte[] {}, 106), -1);
                        int height = sizeObj.optInt(StringDecoder.decode(new byte[] {}, 85), -1);
                        LogUtils.debugTagged(StringDecoder.decode(new byte[] {118, 78, 50, 114, 122, 55, 72, 113, 111, 88, 56, 43, 80, 72, 50, 121, 107, 55, 121, 112, 10}, 105), EncodedStrings.decode(new byte[] {}, 124) + width);
                        LogUtils.debugTagged(StringDecoder.decode(new byte[] {80, 70, 48, 114, 84, 122, 70, 113, 73, 102, 43, 43, 118, 80, 48, 121, 69, 122, 119, 112, 10}, 41), EncodedStrings.decode(new byte[] {}, 82) + height);
                        LogUtils.debugTagged(EncodedStrings.decode(new byte[] {}, 158),
                                new StringBuilder().append(StringDecoder.decode(new byte[] {98, 47, 53, 66, 113, 66, 105, 76, 102, 48, 72, 82, 87, 116, 80, 79, 89, 112, 86, 54, 67, 106, 99, 66, 103, 57, 119, 48, 10}, 29)).append(j).toString());
                        LogUtils.debugTagged(StringDecoder.decode(new byte[] {84, 105, 57, 90, 80, 85, 77, 89, 85, 52, 51, 77, 122, 111, 57, 65, 89, 85, 53, 98, 10}, 200),
                                new StringBuilder().append(EncodedStrings.decode(new byte[] {21, -124, 59, -46, 98, -15, 5, 8, -86, 33, -99, -125, -21, -101, -39}, 30)).append(weightArray.getInt(j)).toString());
                        return new Pair<>(width, height);
                    }
                }
                return new Pair<>(-1, -1);
            }
        } catch (Exception e) {
            LogUtils.debugWithCause(StringDecoder.decode(new byte[] {}, 133), StringDecoder.decode(new byte[] {}, 117) + e.getMessage(), e);
            return new Pair<>(-1, -1);
        }
    }

    @Override
    public void prepareView() {
        this.layoutMode = this.adObject.getUnitId();

        FrameLayout.LayoutParams layoutParams;
        if (TextUtils.equals(this.layoutMode, StringDecoder.decode(new byte[] {}, 129))) {
            this.rootView = new FrameLayout(this.getContext());
            this.rootView.setBackgroundColor(Color.WHITE);
            this.ratioLayout = new RatioFrameLayout(this.getContext());
            this.rootView.addView(this.ratioLayout);
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            this.rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tpo, null);
            this.rootLayout = (RelativeLayout) this.rootView.findViewById(R.id.u54);
            this.ratioLayout = (RatioFrameLayout) this.rootView.findViewById(R.id.osq);
            this.closeIcon = (ImageView) this.rootView.findViewById(R.id.m_b);
            this.closeIconAlt = (ImageView) this.rootView.findViewById(R.id.z87);
            this.infoIcon = (ImageView) this.rootView.findViewById(R.id.bvn);
            this.shareIcon = (ImageView) this.rootView.findViewById(R.id.u01);
            this.closeButton = (ImageView) this.rootView.findViewById(R.id.m48);
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        this.registry = new NativeViewBinder.Builder(this.rootView).setLayoutId(R.id.osq);
        this.bindClickListeners();
        this.childViews.add(this.rootLayout);
        this.childViews.add(this.ratioLayout);
        layoutParams.gravity = Gravity.CENTER;
        this.addView(this.rootView, layoutParams);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(this.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        this.ratioLayout.addView(imageView, layoutParams);
    }

    @Override
    public void setMediaViewParams(View view) {
        if (this.adObject != null && this.adObject.getMediaUrl().toLowerCase().contains(StringDecoder.decode(new byte[] {}, 195))) {
            FrameLayout.LayoutParams videoParams;
            if (StringDecoder.decode(new byte[] {}, 4).equals(this.layoutMode)) {
                ScreenSize screenSize = DeviceInfo.getDisplaySize(view.getContext());
                int minDimension = Math.min(screenSize.getHeight(), screenSize.getWidth());
                videoParams = new FrameLayout.LayoutParams((int)(minDimension * 0.8), -2);
            } else {
                videoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            videoParams.gravity = Gravity.CENTER;
            this.ratioLayout.addView(view, videoParams);
            ScreenWidthHelper.trackView(view);
        } else {
            FrameLayout.LayoutParams defaultParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            defaultParams.gravity = Gravity.CENTER;
            this.ratioLayout.addView(view, defaultParams);
            ScreenWidthHelper.trackView(view);
        }
    }
}
