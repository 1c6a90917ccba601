// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.params.WebViewParams2 (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.params;

public class WebViewParams2 extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String url;
    public String title;
    public int loadType;
    public String extra;
}
