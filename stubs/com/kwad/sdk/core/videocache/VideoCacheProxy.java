// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.videocache.VideoCacheProxy (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.videocache;

public class VideoCacheProxy {
    public boolean isCached(Object p0) { return false; }
    public Object preload(Object p0, Object p1, Object p2, Object p3) { return null; }
}
