// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.resource.model.HttpResponseInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.webview.resource.model;

public class HttpResponseInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public String contentEncoding;
    public String contentType;
    public String body;
    public com.kwad.sdk.core.webview.resource.model.HttpResponseDetail responseDetail;
}
