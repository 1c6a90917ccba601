/*
 * Connects third-party native ad objects to the app's NativeAd. Two recorder methods copy a
 * measured width and height into the ad's extras map, after converting each from pixels to dp.
 * openExtraLink reads a nested link map from a unified ad's extra info. When that map holds a
 * string URL, createLayoutWithImage builds a layout that wraps the view from createImageView, and
 * the result is stored as the ad's media view. Every method is static and gets the Application
 * from the SDK manager singleton, so that singleton must be ready first.
 */
package ad.sdk.nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ad.codec.text.string.decode.StringDecoder;
import analytics.report.net.config.AdSdkManager;
import ad.core.common.util.display.DensityUtils;
import app.storage.LogUtils;
import app.ads.view.NativeAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.text.codec.StringCodec;
import com.talmetec.RemoteImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class NativeAdHelper {
    /**
     * Measures the first child through FrameLayout params, so that child must carry
     * FrameLayout.LayoutParams. Missing input is logged and the ad is left unchanged.
     */
    public static void recordExpressViewSize(NativeAd ad, NativeExpressADView expressADView) {
        if (ad == null || expressADView == null) {
            LogUtils.logDebug(StringCodec.decode(new byte[]{}, 197), StringCodec.decode(new byte[]{}, 106));
            return;
        }
        if (expressADView.getChildCount() <= 0) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 248), StringCodec.decode(new byte[]{}, 167));
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) expressADView.getChildAt(0).getLayoutParams();
        int width = layoutParams.width;
        int height = layoutParams.height;
        // Zero and the negative MATCH_PARENT and WRAP_CONTENT values are rejected, so only a fixed
        // pixel size gets recorded.
        if (width <= 0 || height <= 0) {
            LogUtils.logDebug(StringCodec.decode(new byte[]{}, 164), StringCodec.decode(new byte[]{}, 122) + width + StringCodec.decode(new byte[]{}, 27) + height);
            return;
        }
        // Margins are added after the check, so a 300 px wide child with 10 px left and right
        // margins is stored as pxToDp(320).
        width += layoutParams.leftMargin + layoutParams.rightMargin;
        height += layoutParams.topMargin + layoutParams.bottomMargin;

        HashMap<String, String> extras = ad.getAdInfo().getExtras();
        // With no extras map nothing is stored, but the closing log line still runs.
        if (extras != null) {
            extras.put(StringCodec.decode(new byte[]{}, 48), String.valueOf(DensityUtils.pxToDp(AdSdkManager.getSdkInstance().getApplication(), width)));
            extras.put(StringCodec.decode(new byte[]{}, 141), String.valueOf(DensityUtils.pxToDp(AdSdkManager.getSdkInstance().getApplication(), height)));
        }

        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 29) + width + StringDecoder.decode(new byte[]{}, 184) + height);
    }

    /**
     * Follows the same steps as recordExpressViewSize but uses the picture size the unified ad
     * reports, adds no margins, and writes under its own pair of keys.
     */
    public static void recordPictureSize(NativeAd ad, NativeUnifiedADData nativeADData) {
        if (ad == null || nativeADData == null) {
            LogUtils.logDebug(StringCodec.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 119));
            return;
        }
        int width = nativeADData.getPictureWidth();
        int height = nativeADData.getPictureHeight();
        if (width <= 0 || height <= 0) {
            LogUtils.logDebug(StringCodec.decode(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 232) + width + StringCodec.decode(new byte[]{}, 15) + height);
            return;
        }

        HashMap<String, String> extras = ad.getAdInfo().getExtras();
        if (extras != null) {
            extras.put(StringDecoder.decode(new byte[]{}, 70), String.valueOf(DensityUtils.pxToDp(AdSdkManager.getSdkInstance().getApplication(), width)));
            extras.put(StringDecoder.decode(new byte[]{}, 139), String.valueOf(DensityUtils.pxToDp(AdSdkManager.getSdkInstance().getApplication(), height)));
        }

        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 83), StringCodec.decode(new byte[]{}, 22) + width + StringCodec.decode(new byte[]{}, 85) + height);
    }

    public static void openExtraLink(NativeAd ad, NativeUnifiedADData nativeADData) {
        if (ad != null && nativeADData != null) {
            Map<String, Object> extraInfo = nativeADData.getExtraInfo();
            if (extraInfo == null) {
                LogUtils.debugTagged(StringCodec.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 22));
            } else {
                // Only a Map at this key whose URL entry is a String leads to a new media view.
                // Any other shape is logged and the ad is left as is.
                Object aLinkInfo = extraInfo.get(StringCodec.decode(new byte[]{}, 78));
                if (aLinkInfo instanceof Map) {
                    Map<String, Object> aLink = (Map<String, Object>) aLinkInfo;
                    Object linkUrl = aLink.get(StringCodec.decode(new byte[]{}, 183));
                    if (linkUrl instanceof String) {
                        int pageType = (Integer) aLink.get(StringDecoder.decode(new byte[]{}, 42));
                        // A page type of 2 selects image type 1, and any other value selects 0.
                        View view = createLayoutWithImage(ad, (String) linkUrl, pageType == 2 ? 1 : 0);
                        // A later createImageView call returns this stored layout instead of
                        // building a new image.
                        ad.setMediaView(view);
                        return;
                    }
                    LogUtils.debugTagged(StringCodec.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 205) + linkUrl);
                } else {
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 253) + aLinkInfo);
                }
            }
        } else {
            LogUtils.debugTagged(StringCodec.decode(new byte[]{}, 112), StringCodec.decode(new byte[]{}, 65) + ad + StringCodec.decode(new byte[]{}, 171) + nativeADData);
        }
    }

    /**
     * A media view that is already stored wins. Otherwise one URL is picked, at random when an
     * image list exists and from getImageUrl when it does not. With 3 images, nextInt(3) gives 0,
     * 1 or 2.
     */
    public static View createImageView(NativeAd ad) {
        View mediaView = ad.getMediaView();
        if (mediaView != null) {
            return mediaView;
        }

        String url;
        List<String> images = ad.getImageList();
        if (images == null || images.isEmpty()) {
            url = ad.getImageUrl();
        } else {
            int idx = new Random().nextInt(images.size());
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 193),
                    StringDecoder.decode(new byte[]{}, 83) + images.size() + StringCodec.decode(new byte[]{}, 46) + idx);
            url = images.get(idx);
        }
        // Each call builds a new view. FIT_XY stretches the image to the view bounds without
        // keeping its aspect ratio.
        RemoteImageView adImageView = new RemoteImageView(AdSdkManager.getSdkInstance().getApplication());
        adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        adImageView.setImageUrl(url);
        return adImageView;
    }

    public static View createLayoutWithImage(NativeAd ad, String url, int pageOrLink) {
        // The layout is inflated with no parent, so its root layout params take effect only once
        // the caller attaches it.
        View view = LayoutInflater.from(AdSdkManager.getSdkInstance().getApplication()).inflate(ViewIds.imageAdLayout, null);
        FrameLayout container = view.findViewById(StyleIds.adContainer);
        RemoteImageView imageView = view.findViewById(StyleIds.adImageView);
        // This runs before the caller stores the returned layout, so the container gets the ad's
        // earlier media view or a fresh image, not this layout.
        container.addView(createImageView(ad));
        imageView.setImageType(pageOrLink);
        imageView.setImageUrl(url);
        return view;
    }
}
