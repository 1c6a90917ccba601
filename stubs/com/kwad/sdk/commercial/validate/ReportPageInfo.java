// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.validate.ReportPageInfo (SDK not served): only the
// members the tree's Kuaishou code uses; it reports nothing.
package com.kwad.sdk.commercial.validate;

public class ReportPageInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String pageType;
    public String pageTitle;
    public static ReportPageInfo create() { return new ReportPageInfo(); }
    public ReportPageInfo setErrorType(String type) { return this; }
    public ReportPageInfo setErrorInfo(String info) { return this; }
    public ReportPageInfo bindTemplate(com.kwad.sdk.core.response.model.AdTemplate template) { return this; }
}
