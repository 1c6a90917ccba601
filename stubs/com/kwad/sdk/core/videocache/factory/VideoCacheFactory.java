// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.videocache.factory.VideoCacheFactory (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.videocache.factory;

public class VideoCacheFactory {
    public static Object getProxy(Object p0, Object p1, Object p2) { return null; }
    public static Object getDefaultProxy(Object p0) { return null; }
}
