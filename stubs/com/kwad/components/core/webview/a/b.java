// Stand-in for the Kuaishou ad SDK's web view parameters model com.kwad.components.core.webview.a.b
// (SDK not served): the fields its parser (com.kwad.sdk.core.b.a.hy) reads and writes.
package com.kwad.components.core.webview.a;

public class b extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String url;
    public String title;
    public String params;
}
