// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.presenter.mSplashController (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen.presenter;

public class mSplashController {
    public static Object mViewReadyDuration;
    public static Object mAdTemplate;
    public static Object mApkDownloadHelper;
    public static Object mPageVisibility;
    public static void removePageListener(Object p0) {  }
    public static void addPageListener(Object p0) {  }
    public static Object handleAdClick(Object p0, Object p1, Object p2, Object p3) { return null; }
}
