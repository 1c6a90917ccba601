// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.listener.PlayEndPageListener (SDK not served).
package com.kwad.components.ad.reward.listener;

public interface PlayEndPageListener {
    default void onPlayEndPageShow() {
    }

    default void onPlayEnd() {
    }

    int getPriority();
}
