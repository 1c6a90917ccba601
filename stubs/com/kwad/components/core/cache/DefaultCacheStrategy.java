// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.cache.DefaultCacheStrategy (SDK not served): one of the
// cache strategies the dispatcher picks; like the others it fills no ad (see CacheStrategy).
package com.kwad.components.core.cache;

public class DefaultCacheStrategy extends CacheStrategy {
}
