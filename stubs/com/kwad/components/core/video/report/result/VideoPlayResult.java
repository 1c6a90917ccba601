// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.video.report.result.VideoPlayResult (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.video.report.result;

public class VideoPlayResult extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int code;
    public String msg;
    public String videoUrl;
    public long llsid;
    public long creativeId;
    public long extraId;
    public String extraMsg;
    public int extraType;
}
