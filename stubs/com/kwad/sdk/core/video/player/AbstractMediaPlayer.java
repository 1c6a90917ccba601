// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.video.player.AbstractMediaPlayer (SDK not served): only the members the
// tree's Kuaishou code uses; it plays nothing.
package com.kwad.sdk.core.video.player;

public abstract class AbstractMediaPlayer implements IMediaPlayer {
}
