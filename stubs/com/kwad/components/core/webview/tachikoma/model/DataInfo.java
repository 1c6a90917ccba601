// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.model.DataInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.webview.tachikoma.model;

public class DataInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public boolean autoPlay;
    public boolean muted;
    public int showTime;
    public long duration;
    public int durationSec;
}
