// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.StorageUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class StorageUtils {
    public static com.kwad.sdk.core.diskcache.reader.DiskCache getCacheDir(Object p0) { return null; }
    public static String getCacheDirPath(Object p0) { return null; }
}
