// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.imageloader.utils.BlurUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.imageloader.utils;

public class BlurUtils {
    public static android.graphics.Bitmap stackBlur(Object p0, Object p1, Object p2) { return null; }
}
