// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.validate.ReportActionInfo (SDK not served): only the members the
// tree's Kuaishou code uses; it reports nothing.
package com.kwad.sdk.commercial.validate;

public class ReportActionInfo extends com.kwad.sdk.commercial.model.CommercialEventInfo {
    public String actionType;
    public String actionValue;
    public static ReportActionInfo create() { return new ReportActionInfo(); }
    public ReportActionInfo setDetail(Object value) { return this; }
    @Override
    public ReportActionInfo setErrorCode(Object value) { return this; }
    public ReportActionInfo setLlsid(Object value) { return this; }
    public ReportActionInfo setPosId(Object value) { return this; }
    public ReportActionInfo setUrl(Object value) { return this; }
}
