// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.listener.PlayableListener (SDK not served).
package com.kwad.components.ad.reward.listener;

import com.kwad.components.core.playable.PlayableSource;

public interface PlayableListener {
    void onShow();

    void onPlayableEvent(PlayableSource source, PlayableError error);

    void onHide();
}
