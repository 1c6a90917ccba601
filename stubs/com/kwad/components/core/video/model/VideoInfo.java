// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.video.model.VideoInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.video.model;

public class VideoInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String firstValue;
    public String secondValue;
}
