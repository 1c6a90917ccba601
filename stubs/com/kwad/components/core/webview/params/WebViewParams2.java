// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.params.WebViewParams2 (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.webview.params;

public class WebViewParams2 extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String url;
    public String title;
    public int loadType;
    public String extra;
}
