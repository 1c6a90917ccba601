// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.listener.PlayPageModel (SDK not served).
package com.kwad.components.ad.reward.listener;

public class PlayPageModel {
    private int viewHeight;

    public int getViewHeight() {
        return viewHeight;
    }
}
