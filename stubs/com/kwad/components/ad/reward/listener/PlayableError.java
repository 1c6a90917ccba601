// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.listener.PlayableError (SDK not served).
package com.kwad.components.ad.reward.listener;

public class PlayableError {
    public void notifyError() {
    }
}
