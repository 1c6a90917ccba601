// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.bridge.model.WebRectInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.webview.bridge.model;

public class WebRectInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public double x;
    public double y;
    public int width;
    public int height;
}
