// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.webview.cache.model.HttpResponseDetail (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.webview.cache.model;

public class HttpResponseDetail extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String url;
    public String html;
    public String cacheKey;
    public String mimeType;
}
