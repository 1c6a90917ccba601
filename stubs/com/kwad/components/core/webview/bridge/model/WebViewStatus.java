// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.bridge.model.WebViewStatus (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.webview.bridge.model;

public class WebViewStatus extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public int progress;
}
