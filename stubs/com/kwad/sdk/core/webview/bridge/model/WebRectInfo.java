// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.webview.bridge.model.WebRectInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.webview.bridge.model;

public class WebRectInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public double x;
    public double y;
    public int width;
    public int height;
}
