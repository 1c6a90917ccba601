// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.report.ErrorReportBuilder (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.commercial.report;

public class ErrorReportBuilder extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String errorMessage;
    public String errorStack;
    public String errorType;
    public String errorSource;
}
