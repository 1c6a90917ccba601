// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.model.VideoPlayerStatus (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.response.model;

public class VideoPlayerStatus extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int mVideoPlayerType;
    public int mVideoPlayerBehavior;
}
