// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.listener.PlayableListenerAdapter (SDK not served):
// a playable listener with empty callbacks; with no playable ad none is called.
package com.kwad.components.ad.reward.listener;

import com.kwad.components.core.playable.PlayableSource;

public class PlayableListenerAdapter implements PlayableListener {
    @Override
    public void onShow() {
    }

    @Override
    public void onPlayableEvent(PlayableSource source, PlayableError error) {
    }

    @Override
    public void onHide() {
    }

    public void onPlayableEnd(PlayableSource source, PlayableError error) {
    }

    public void onPlayableContinue() {
    }
}
