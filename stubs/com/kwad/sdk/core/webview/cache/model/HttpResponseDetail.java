// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.cache.model.HttpResponseDetail (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.webview.cache.model;

public class HttpResponseDetail extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String url;
    public String html;
    public String cacheKey;
    public String mimeType;
}
