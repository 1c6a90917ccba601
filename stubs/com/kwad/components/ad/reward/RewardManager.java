// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.RewardManager (SDK not served): only the members the
// tree's Kuaishou code uses; with no playable ad loaded nothing starts.
package com.kwad.components.ad.reward;

import com.kwad.components.core.playable.PlayableSource;

public class RewardManager {
    private static final RewardManager INSTANCE = new RewardManager();

    public static RewardManager getInstance() {
        return INSTANCE;
    }

    public void startPlayable(PlayableSource source) {
    }

    public void addListener(com.kwad.components.ad.reward.listener.PlayableListener listener) {
    }

    public void removeListener(com.kwad.components.ad.reward.listener.PlayableListener listener) {
    }

    public void addPlayableListener(com.kwad.components.ad.reward.listener.PlayableListener listener) {
    }

    public void removePlayableListener(com.kwad.components.ad.reward.listener.PlayableListener listener) {
    }

    public void notifyPlayableSource(PlayableSource source) {
    }

    public void closePlayable() {
    }
}
