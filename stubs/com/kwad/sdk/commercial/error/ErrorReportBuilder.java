// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.error.ErrorReportBuilder (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.commercial.error;

public class ErrorReportBuilder extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static ErrorReportBuilder create() { return new ErrorReportBuilder(); }
    public ErrorReportBuilder bindAdTemplate(Object value) { return this; }
    public ErrorReportBuilder setCategory(Object value) { return this; }
    public ErrorReportBuilder setDetail(Object value) { return this; }
    public ErrorReportBuilder setExtra(Object value) { return this; }
    public ErrorReportBuilder setMessage(Object value) { return this; }
}
