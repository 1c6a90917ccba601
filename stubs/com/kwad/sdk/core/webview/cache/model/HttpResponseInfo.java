// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.webview.cache.model.HttpResponseInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.webview.cache.model;

public class HttpResponseInfo {
    public Object localPath;
    public Object mimeType;
    public Object host;
    public Object headers;
    public Object status;
    public Object parseJson(Object p0) { return null; }
}
