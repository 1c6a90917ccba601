// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.videocache.CacheInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.videocache;

public class CacheInfo {
    public String url;
    public long length;
    public String fileName;
    public CacheInfo(String url, long length, String fileName) {
        this.url = url;
        this.length = length;
        this.fileName = fileName;
    }
    public CacheInfo() { }
}
