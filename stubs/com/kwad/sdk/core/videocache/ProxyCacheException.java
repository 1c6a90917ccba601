// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.videocache.ProxyCacheException (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.videocache;

public class ProxyCacheException extends java.lang.RuntimeException {
    public ProxyCacheException(Object p0, Object p1) { }
    public ProxyCacheException() { }
    public ProxyCacheException(Object p0) { }
}
