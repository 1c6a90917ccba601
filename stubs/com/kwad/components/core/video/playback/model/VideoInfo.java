// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.video.playback.model.VideoInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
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
