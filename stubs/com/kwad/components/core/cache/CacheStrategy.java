// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.cache.CacheStrategy (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.cache;

public class CacheStrategy {
    public void getName() {  }
    public void execute(Object p0) {  }
}
