// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.adlog.report.AdLogDetailInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.adlog.report;

public class AdLogDetailInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public String detail;
    public int actionType;
    public int priority;
    public int retryCount;
    public static com.kwad.sdk.core.adlog.report.AdLogDetailInfo create() { return new AdLogDetailInfo(); }
    public com.kwad.sdk.core.adlog.report.AdLogDetailInfo setRetryFlag(Object p0) { return this; }
    public com.kwad.sdk.core.adlog.report.AdLogDetailInfo setStatus(Object p0) { return this; }
    public void setRetryCount(Object p0) {  }
    public com.kwad.sdk.core.adlog.report.AdLogDetailInfo setType(Object p0) { return this; }
    public AdLogDetailInfo setAdTemplate(Object p0) { return this; }
    public com.kwad.sdk.core.adlog.report.AdLogDetailInfo setMessage(Object p0) { return this; }
    public com.kwad.sdk.core.adlog.report.AdLogDetailInfo setErrorCode(Object p0) { return this; }
    public com.kwad.sdk.core.adlog.report.AdLogDetailInfo setDetail(Object p0) { return this; }
}
