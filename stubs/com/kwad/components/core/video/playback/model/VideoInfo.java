// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.video.playback.model.VideoInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.video.playback.model;

public class VideoInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long playTime;
    public long pauseTime;
    public long finishTime;
    public long videoDuration;
    public int playCount;
    public String videoUrl;
    public long llsid;
    public long creativeId;
    public long lastPlayTime;
    public String coverUrl;
    public int adStyle;
    public int playSource;
}
