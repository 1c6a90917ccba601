// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.video.player.ExtendedMediaPlayer (SDK not served): only the members the
// tree's Kuaishou code uses; it plays nothing.
package com.kwad.sdk.core.video.player;

public class ExtendedMediaPlayer extends AbstractMediaPlayer {
    public ExtendedMediaPlayer(int bufferLimit) { }

    public void setEnableP2P(boolean enableP2P) { }

    @Override
    public int getMediaPlayerType() { return 2; }
}
