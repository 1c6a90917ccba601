// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.validate.ReportPageInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.commercial.validate;

public class ReportPageInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String pageType;
    public String pageTitle;
    public static com.kwad.sdk.commercial.validate.ReportPageInfo create() { return null; }
    public Object setErrorType(Object p0) { return null; }
}
