// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.AppDownloadHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class AppDownloadHandler {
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
