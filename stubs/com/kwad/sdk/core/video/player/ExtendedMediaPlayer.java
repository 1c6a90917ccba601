// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.video.player.ExtendedMediaPlayer (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.video.player;

public class ExtendedMediaPlayer {
    public void setEnableP2P(Object p0) {  }
    public ExtendedMediaPlayer(Object p0) { }
    public ExtendedMediaPlayer() { }
}
