// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.service.api.ImageCacheService (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.service.api;

public class ImageCacheService {
    public java.io.File getCachedFile(Object p0) { return null; }
    public void loadImage(Object p0, Object p1, Object p2, Object p3) {  }
}
