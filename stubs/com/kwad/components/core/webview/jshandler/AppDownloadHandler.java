// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.AppDownloadHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class AppDownloadHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class JsAppInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public String appName;
        public String packageName;
    }
    public static class JsDownloadStatus extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int status;
        public int progress;
        public long soFarBytes;
        public long totalBytes;
        public int errorCode;
    }
}
