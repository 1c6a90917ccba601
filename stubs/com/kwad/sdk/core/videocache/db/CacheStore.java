// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.videocache.db.CacheStore (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.videocache.db;

public interface CacheStore {
    default void put(String p0, com.kwad.sdk.core.videocache.CacheInfo p1) {  }
    default com.kwad.sdk.core.videocache.CacheInfo get(String p0) { return null; }
}
