// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.bridge.model.WebViewAppInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.bridge.model;

public class WebViewAppInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String url;
    public String packageName;
}
