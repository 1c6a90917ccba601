// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.video.model.VideoInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.video.model;

public class VideoInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String firstValue;
    public String secondValue;
}
