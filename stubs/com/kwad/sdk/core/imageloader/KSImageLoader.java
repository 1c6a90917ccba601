// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.imageloader.KSImageLoader (SDK not served): only the
// members the tree's Kuaishou code uses; it loads nothing (a circle icon shows its placeholder).
package com.kwad.sdk.core.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener;
import com.kwad.sdk.core.response.model.AdTemplate;

public class KSImageLoader {
    public static final Object IMGOPTION_NORMAL = new Object();

    public static void loadCircleIcon(ImageView imageView, String url, Drawable placeholder) {
        if (imageView != null) {
            imageView.setImageDrawable(placeholder);
        }
    }

    public static void loadImage(ImageView imageView, String url, AdTemplate adTemplate) {
    }

    // Loads nothing: the listener hears that the load failed.
    public static void loadImage(String url, AdTemplate adTemplate, Object options, ImageLoadingListener listener) {
        if (listener != null) {
            listener.onLoadingFailed(url, null, new FailReason());
        }
    }

    public static void loadAppIcon(ImageView imageView, String url, AdTemplate adTemplate, int radius) {
    }
}
