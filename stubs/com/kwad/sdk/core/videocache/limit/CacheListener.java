// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.videocache.limit.CacheListener (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.videocache.limit;

public interface CacheListener {
    default void scheduleTrim(java.io.File p0) {  }
}
