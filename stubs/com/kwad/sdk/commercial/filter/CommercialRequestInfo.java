// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.filter.CommercialRequestInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.commercial.filter;

public class CommercialRequestInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public int errorCode;
    public String errorMsg;
    public String extraMsg;
    public int requestType;
    public static com.kwad.sdk.download.model.ApkDownloadInfo create() { return null; }
}
