// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.video.videoview.VideoPlayer (SDK not served): an ad's video
// player; only the members the tree's Kuaishou code calls. With no ad there is no video: position and length are 0.
package com.kwad.sdk.core.video.videoview;

public class VideoPlayer {
    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }
}
