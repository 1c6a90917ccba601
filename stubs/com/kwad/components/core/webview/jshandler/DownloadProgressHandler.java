// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.DownloadProgressHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class DownloadProgressHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class DownloadProgress extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public double progress;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double speed;
    }
}
