// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.videocache.ProxyCache (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.videocache;

public interface ProxyCache {
    default long getLength() { return 0; }
    default int readAt(byte[] p0, long p1, int p2) { return 0; }
    default void close() {  }
    default void complete() {  }
    default boolean isCompleted() { return false; }
    default void append(byte[] p0, int p1) {  }
}
