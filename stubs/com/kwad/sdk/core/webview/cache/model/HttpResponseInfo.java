// Stand-in for the Kuaishou SDK's cached web response record (SDK not served): the fields the web
// resource cache reads and writes.
package com.kwad.sdk.core.webview.cache.model;

public class HttpResponseInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String host;
    public String localPath;
    public String mimeType;
    public int status;
    public Headers headers = new Headers();

    public static class Headers extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public String allowOrigin;
        public String cacheControl;
        public String lastModified;
    }
}
