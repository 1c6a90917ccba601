// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.bridge.model.WebViewAppInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.webview.bridge.model;

public class WebViewAppInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String url;
    public String packageName;
}
