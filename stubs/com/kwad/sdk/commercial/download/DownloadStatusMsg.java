// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.download.DownloadStatusMsg (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.commercial.download;

public class DownloadStatusMsg extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public String url;
    public String packageName;
    public String downloadId;
    public String errorMsg;
    public String extraMsg;
    public long startTime;
    public long downloadTime;
    public long fileSize;
    public int retryCount;
    public int errorCode;
}
