// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.validate.ReportActionInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.commercial.validate;

public class ReportActionInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String actionType;
    public String actionValue;
    public static com.kwad.sdk.commercial.validate.ReportActionInfo create() { return null; }
    public com.kwad.sdk.commercial.validate.ReportActionInfo setUrl(Object p0) { return null; }
    public Object setPosId(Object p0) { return null; }
    public Object setDetail(Object p0) { return null; }
}
