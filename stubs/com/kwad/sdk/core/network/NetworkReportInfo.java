// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.network.NetworkReportInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.network;

public class NetworkReportInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String url;
    public String host;
    public int httpCode;
    public String errorMessage;
    public int costTime;
}
