// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.network.NetworkReportInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.network;

public class NetworkReportInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String url;
    public String host;
    public int httpCode;
    public String errorMessage;
    public int costTime;
}
