// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.presenter.rewardPresenter (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.presenter;

public class rewardPresenter {
    public static Object videoPlayer;
    public static Object mAdTemplate;
    public static Object playableController;
    public static Object mRootContainer;
    public static Object mApkDownloadHelper;
    public static Object monitorInfo;
    public static Object actionBarControl;
    public static void setPlayableSource(Object p0) {  }
    public static void setPlayEndVisible(Object p0) {  }
    public static boolean isActionBarDisplayed() { return false; }
    public static void addPlayEndPageListener(Object p0) {  }
    public static void removePlayEndPageListener(Object p0) {  }
}
