// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.jshandler.DownloadProgressHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.webview.jshandler;

public class DownloadProgressHandler {
    public static class DownloadProgress extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public double progress;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double speed;
    }
}
