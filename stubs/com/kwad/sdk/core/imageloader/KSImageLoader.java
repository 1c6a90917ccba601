// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.imageloader.KSImageLoader (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.imageloader;

public class KSImageLoader {
    public static int IMGOPTION_NORMAL;
    public static void loadAppIcon(Object p0, Object p1, Object p2, Object p3) {  }
    public static void loadCircleIcon(Object p0, Object p1, Object p2) {  }
    public static void loadImage(Object p0, Object p1, Object p2) {  }
}
