// Stand-in for the Kuaishou ad SDK type com.kwad.components.offline.api.core.soloader.SoLoadListener (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.offline.api.core.soloader;

public class SoLoadListener {
    public void onLoaded() {  }
    public void onFailed(Object p0, Object p1) {  }
    public void onPreUpdate() {  }
}
