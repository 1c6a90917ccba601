// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.splashscreen.SplashPreloadManager (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.splashscreen;

public class SplashPreloadManager extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class PreLoadItem extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
        public int materialType;
    }
}
