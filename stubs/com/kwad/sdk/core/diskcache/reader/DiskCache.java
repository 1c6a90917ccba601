// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.diskcache.reader.DiskCache (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.diskcache.reader;

public class DiskCache {
    public Object delete() { return null; }
    public Object remove(Object p0) { return null; }
    public static Object open(Object p0, Object p1, Object p2, Object p3) { return null; }
}
