// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.SplashPageController (SDK not served): only the
// members the tree's Kuaishou code uses; with no SDK style data no ad is in full-screen style. It is the splash
// page's context (PageContext); no ad is ever filled, so it starts no ad action.
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.model.AdInfo;

public class SplashPageController extends com.kwad.sdk.mvp.PageContext {
    public static boolean isFullScreenStyle(AdInfo adInfo) {
        return false;
    }

    public long mViewReadyDuration;
    public com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;
    public final PageVisibility mPageVisibility = new PageVisibility();
    private final java.util.List<SplashPageListener> pageListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addPageListener(SplashPageListener listener) {
        pageListeners.add(listener);
    }

    public void removePageListener(SplashPageListener listener) {
        pageListeners.remove(listener);
    }

    public void handleAdClick(int type, android.content.Context context, int itemType, int triggerType) {
    }

    public void handleAdClickWithLog(int type, android.content.Context context, int itemType, int triggerType,
                                     SplashActionCallback callback) {
    }

    public static boolean isFullAreaClickable(AdInfo adInfo) {
        return false;
    }

    public interface SplashActionCallback {
        void onBuildLog(com.kwad.sdk.core.adlog.builder.AdLogInfoBuilder builder);
    }

    public static class PageVisibility {
        private boolean visible;

        public boolean isVisible() {
            return visible;
        }
    }
}
