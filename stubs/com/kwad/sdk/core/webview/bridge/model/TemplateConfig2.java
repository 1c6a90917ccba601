// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.webview.bridge.model.TemplateConfig2 (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.webview.bridge.model;

public class TemplateConfig2 extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int code;
    public String message;
    public com.kwad.sdk.core.webview.bridge.model.WebRectInfo rectInfo;
}
