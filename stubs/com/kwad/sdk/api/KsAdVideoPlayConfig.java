// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.KsAdVideoPlayConfig (SDK not served): how an ad's video plays; only the members
// the tree's Kuaishou code uses.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    private boolean videoSoundEnable;

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }
}
