/*
 * Builds a banner view for a native ad and installs it as the ad's media view. attachBannerView
 * calls createBannerView, which inflates the banner layout and places a view inside the layout's
 * frame: the ad's own view, or a remote image that createImageView picks. It then sets the image
 * type from bannerType. Inflation uses the SDK's current activity, while a fallback image view is
 * built on the application context.
 */
package app.banner2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.report.net.config.AdSdkManager;
import app.storage.LogUtils;
import app.ads.view.NativeAd;
import ad.banner.express.DrawableIds;
import app.core.codec.text.base.StringDecoder;
import com.talmetec.RemoteImageView;
import com.elvarel.entry.HeadlineAdAdapter;
import com.text.util.StringUtil;

import java.util.List;
import java.util.Random;

public class BannerViews {
    
    
    public static View createBannerView(NativeAd nativeAd, int bannerType) {
        LayoutInflater inflater = LayoutInflater.from(AdSdkManager.getSdkInstance().getCurrentActivity());
        // Inflated with a null parent, so the view comes back detached and the caller must attach
        // it; attachBannerView does this through setMediaView.
        View bannerView = inflater.inflate(DrawableIds.layout.bannerLayout, null);
        FrameLayout frameLayout = bannerView.findViewById(DrawableIds.id.frameLayout);
        TextView textView = bannerView.findViewById(DrawableIds.id.titleText);
        RemoteImageView imageView = bannerView.findViewById(DrawableIds.id.imageView);
        View adView = createImageView(nativeAd);
        frameLayout.addView(adView);
        imageView.setImageType(bannerType);
        // Hides the title when the ad parameter read under a decoded key contains a decoded
        // marker. INVISIBLE keeps the title's space in the layout. If getParam returned null, the
        // contains call would throw NullPointerException.
        if (nativeAd.getAdParam().getParam(StringDecoder.decode(new byte[]{},86)).contains(StringUtil.decode(new byte[]{},112))) {
            textView.setVisibility(View.INVISIBLE);
        }
        return bannerView;
    }
    
    
    /**
     * 创建图片view，广告未提供view时，从图片列表中随机选取一张，列表为空则使用默认图片创建
     */
    public static View createImageView(NativeAd ad) {
        View view = ad.getView();
        if (view == null) {
            List<String> imageList = ad.getImageList();
            String urlAd;
            if (imageList != null && !imageList.isEmpty()) {
                // nextInt(size) gives an index from 0 to size-1; with three URLs the index is 0, 1
                // or 2.
                int index = new Random().nextInt(imageList.size());
                LogUtils.logDebug(HeadlineAdAdapter.TAG,StringDecoder.decode(new byte[]{},47) +imageList.size()+ StringDecoder.decode(new byte[]{},127)+index);
                urlAd = imageList.get(index);
            } else {
                // A null or empty image list falls back to the ad's default URL.
                urlAd = ad.getDefaultImageUrl();
            }
            RemoteImageView imageView = new RemoteImageView(AdSdkManager.getSdkInstance().getApplication());
            view = imageView;
            // FIT_XY stretches the image to fill the view and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageUrl(urlAd);
        }
        // A view supplied by the ad is returned as is, without any wrapping.
        return view;
    }
    
    public static void attachBannerView(NativeAd nativeAd, int bannerType) {
        nativeAd.setMediaView(createBannerView(nativeAd, bannerType));
    }
}
