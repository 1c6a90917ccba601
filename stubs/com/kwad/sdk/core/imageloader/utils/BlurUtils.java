// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.imageloader.utils.BlurUtils (SDK not served): only the member the
// tree's Kuaishou code calls. It blurs nothing: the stand-in image loader never hands over a bitmap to blur, and an
// unblurred image is returned as it came.
package com.kwad.sdk.core.imageloader.utils;

import android.graphics.Bitmap;

public final class BlurUtils {
    public static Bitmap stackBlur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
        return bitmap;
    }
}
