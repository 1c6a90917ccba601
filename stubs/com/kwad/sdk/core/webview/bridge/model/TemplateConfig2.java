// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.bridge.model.TemplateConfig2 (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.webview.bridge.model;

public class TemplateConfig2 extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int code;
    public String message;
    public com.kwad.sdk.core.webview.bridge.model.WebRectInfo rectInfo;
}
