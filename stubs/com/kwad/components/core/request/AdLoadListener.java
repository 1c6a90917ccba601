// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.request.AdLoadListener (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.request;

public class AdLoadListener {
    public void onAdLoaded(Object p0) {  }
    public void onError(Object p0, Object p1) {  }
}
