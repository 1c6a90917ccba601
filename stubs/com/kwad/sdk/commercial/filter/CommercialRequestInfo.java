// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.commercial.filter.CommercialRequestInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.commercial.filter;

public class CommercialRequestInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public int errorCode;
    public String errorMsg;
    public String extraMsg;
    public int requestType;
}
