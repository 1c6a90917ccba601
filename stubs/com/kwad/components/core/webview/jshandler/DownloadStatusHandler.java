// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.DownloadStatusHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class DownloadStatusHandler {
    public static class JsBridgeContentInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public String content;
    }
    public static class JsBridgeDownloadInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public double progress;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double speed;
    }
}
