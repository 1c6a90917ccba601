// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.DownloadParamsCache (SDK not served): only the members the
// tree's Kuaishou code uses; keeps download params by key in memory.
package com.kwad.sdk.core;

import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadParamsCache {
    private static final DownloadParamsCache INSTANCE = new DownloadParamsCache();
    private final ConcurrentHashMap<String, DownloadParams> params = new ConcurrentHashMap<>();

    public static DownloadParamsCache getInstance() { return INSTANCE; }
    public void putParams(String key, DownloadParams value) { if (key != null && value != null) params.put(key, value); }
    public DownloadParams getParams(String key) { return key == null ? null : params.get(key); }
    public void removeParams(String key) { if (key != null) params.remove(key); }
    public AdTemplate getAdTemplate(Object downloadId) { return null; }
}
