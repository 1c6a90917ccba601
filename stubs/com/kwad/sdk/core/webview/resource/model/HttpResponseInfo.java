// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.webview.resource.model.HttpResponseInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.webview.resource.model;

public class HttpResponseInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public String contentEncoding;
    public String contentType;
    public String body;
    public com.kwad.sdk.core.webview.resource.model.HttpResponseDetail responseDetail;
}
