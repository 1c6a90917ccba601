// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.report.ReportInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.report;

public class ReportInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String content;
}
