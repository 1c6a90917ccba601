// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.commercial.report.ErrorReportBuilder (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.commercial.report;

public class ErrorReportBuilder extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String errorMessage;
    public String errorStack;
    public String errorType;
    public String errorSource;
}
