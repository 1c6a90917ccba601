// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.video.videoview.VideoPlayer (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.video.videoview;

public class VideoPlayer {
    public long getCurrentPosition() { return 0; }
    public long getDuration() { return 0; }
}
