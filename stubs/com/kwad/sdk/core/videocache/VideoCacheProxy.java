// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.videocache.VideoCacheProxy (SDK not served): the video cache
// proxy the interstitial downloader preloads material through; only the members the tree's Kuaishou code uses. It caches
// nothing: no url is cached and a preload fetches nothing.
package com.kwad.sdk.core.videocache;

import com.kwad.sdk.core.network.download.ProxyDownloader.DownloadResult;

public class VideoCacheProxy {
    public boolean isCached(String url) {
        return false;
    }

    public boolean preload(String url, long size, DownloadResult result, Object listener) {
        return false;
    }
}
