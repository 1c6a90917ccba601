/*
 * Preloads a native ad's icon into Glide's cache without any target, using the application context
 * so no activity lifecycle can cancel it. An item without a native ad or icon URL is skipped. The
 * item itself must be non-null.
 */
package ad.image;

import android.text.TextUtils;

import com.bumptech.glide.Glide;

import ad.core.slot.AdItem;
import ad.core.slot.AdManager;
import app.ads.view.NativeAd;

/** Fetches a loaded native ad's icon ahead of showing it. */
public final class ImageLoadHelper {

    private ImageLoadHelper() {
    }

    public static void loadImage(AdItem item) {
        NativeAd nativeAd = item.getNativeAd();
        if (nativeAd == null || TextUtils.isEmpty(nativeAd.getIconUrl())) {
            return;
        }
        Glide.with(AdManager.getManager().getApplication()).load(nativeAd.getIconUrl()).preload();
    }
}
