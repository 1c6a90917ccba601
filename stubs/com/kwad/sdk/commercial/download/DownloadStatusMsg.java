// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.commercial.download.DownloadStatusMsg (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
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
