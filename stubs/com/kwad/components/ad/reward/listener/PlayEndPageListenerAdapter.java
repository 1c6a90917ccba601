// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.listener.PlayEndPageListenerAdapter (SDK not served).
package com.kwad.components.ad.reward.listener;

public class PlayEndPageListenerAdapter implements PlayEndPageListener {
    @Override
    public void onPlayEndPageShow() {
    }

    @Override
    public void onPlayEnd() {
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
