// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.videocache.CacheInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.videocache;

public class CacheInfo {
    public Object url;
    public Object length;
    public Object fileName;
    public CacheInfo(Object p0, Object p1, Object p2) { }
    public CacheInfo() { }
}
