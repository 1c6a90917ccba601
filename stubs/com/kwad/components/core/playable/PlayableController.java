// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.playable.PlayableController (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.playable;

public class PlayableController {
    public void addListener(Object p0) {  }
    public void removeListener(Object p0) {  }
    public boolean canShowPlayable() { return false; }
    public void showPlayable(Object p0) {  }
    public void hidePlayable() {  }
    public void loadPlayable() {  }
    public void release() {  }
    public void addResultListener(Object p0) {  }
    public void removeResultListener(Object p0) {  }
    public Object setLoadStatusListener(Object p0) { return null; }
    public Object setPageListener(Object p0) { return null; }
    public void setup(com.kwad.sdk.core.response.model.AdTemplate adTemplate, Object rootContainer, Object apkDownloadHelper) {  }
    public long getLoadTime() { return -1; }
}
