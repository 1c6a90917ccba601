// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.local.LocalConfig (SDK not served): the SDK's locally kept
// settings; only the members the tree's Kuaishou code uses.
package com.kwad.sdk.core.local;

public class LocalConfig {
    // Would carry the local switch letting a reward card follow the screen's rotation; off in the SDK's default.
    public static boolean isRotationAllowed() {
        return false;
    }

    // Would carry the local switch letting the reward page preload more ads; off in the SDK's default.
    public static boolean isPreloadEnabled() {
        return false;
    }

    // Keeps a cacheable preloaded ad's cache key and type; the stand-in keeps nothing.
    public static void save(String cacheKey, Object cacheType) {
    }
}
