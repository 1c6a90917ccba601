// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.webview.jshandler.DownloadStatusHandler (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.webview.jshandler;

public class DownloadStatusHandler extends com.kwad.sdk.core.response.model.BaseJsonModel {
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
