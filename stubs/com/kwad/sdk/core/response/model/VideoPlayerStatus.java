// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.response.model.VideoPlayerStatus (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.response.model;

public class VideoPlayerStatus extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int mVideoPlayerType;
    public int mVideoPlayerBehavior;
}
