// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.videocache.factory.VideoCacheFactory (SDK not served): hands out
// the video cache proxies; only the members the tree's Kuaishou code uses. Every proxy it gives caches nothing.
package com.kwad.sdk.core.videocache.factory;

import android.content.Context;

import com.kwad.sdk.core.videocache.VideoCacheProxy;

public final class VideoCacheFactory {
    private static final VideoCacheProxy PROXY = new VideoCacheProxy();

    public static VideoCacheProxy getProxy(Context context, int type, int mode) {
        return PROXY;
    }

    public static VideoCacheProxy getDefaultProxy(Context context) {
        return PROXY;
    }
}
