// Stand-in for the Kuaishou SDK's disk cache operations (SDK not served): looks a key's file up; with no
// downloader behind it, nothing is written.
package com.kwad.sdk.core.diskcache.manager;

import com.kwad.sdk.core.diskcache.reader.DiskCache;
import com.kwad.sdk.core.network.download.ProxyDownloader.DownloadResult;

import java.io.File;

final class CacheOperations {
    private CacheOperations() {
    }

    static File getFile(DiskCache cache, String key) {
        File file = new File(cache.getDirectory(), key);
        return file.exists() ? file : null;
    }

    static boolean putEntry(DiskCache cache, String url, String key, DownloadResult result) {
        return false;
    }

    static void writeEntry(DiskCache cache, String url, String key) {
    }
}
