// Stand-in for the Kuaishou SDK's cache key helper (SDK not served): a URL's key is the MD5 hex of it.
package com.kwad.sdk.core.diskcache.manager;

final class CacheKeyUtils {
    private CacheKeyUtils() {
    }

    static String toKey(String url) {
        return com.kwad.library.solder.lib.utils.HashUtils.getMD5(url);
    }
}
