// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.video.report.result.VideoPlayResult (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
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
