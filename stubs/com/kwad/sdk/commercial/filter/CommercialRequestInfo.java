// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.filter.CommercialRequestInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.commercial.filter;

public class CommercialRequestInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public int errorCode;
    public String errorMsg;
    public String extraMsg;
    public int requestType;
    public String url;
    public static CommercialRequestInfo create() { return new CommercialRequestInfo(); }
    public CommercialRequestInfo bindAdTemplate(Object value) { return this; }
    public CommercialRequestInfo setCostTime(Object value) { return this; }
    public CommercialRequestInfo setDetail(Object value) { return this; }
    public CommercialRequestInfo setResultCode(Object value) { return this; }
    public CommercialRequestInfo setResultMessage(Object value) { return this; }
    public CommercialRequestInfo setStatus(Object value) { return this; }
    public CommercialRequestInfo setType(Object value) { return this; }
    public CommercialRequestInfo setUrl(Object value) { return this; }
}
