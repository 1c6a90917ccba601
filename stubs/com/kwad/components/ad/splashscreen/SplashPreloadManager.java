// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.splashscreen.SplashPreloadManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.splashscreen;

public class SplashPreloadManager {
    public static class PreLoadItem extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
        public int materialType;
    }
}
