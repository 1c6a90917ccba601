/*
 * Cache limit that accepts a total size while it stays at or below a fixed maximum; the
 * constructor rejects a zero or negative maximum with IllegalArgumentException.
 */
package com.kwad.sdk.core.videocache.limit;

import obfuscator.runtime.strings.codec.decoder.StringDecoder;

public final class MaxSizeLimit
        extends CacheCleaner {
    private final long maxSize;

    public MaxSizeLimit(long maxSize) {
        if (maxSize > 0) {
            this.maxSize = maxSize;
            return;
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 212));
    }

    @Override
    public final boolean isWithinLimit(long size) {
        // The bound is inclusive: with maxSize 100, size 100 passes and 101 fails.
        if (size <= maxSize) return true;
        return false;
    }
}
