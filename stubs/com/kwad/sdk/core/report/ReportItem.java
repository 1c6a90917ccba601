// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.report.ReportItem (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.report;

public class ReportItem extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long llsid;
    public long creativeId;
    public int score;
    public int rank;
    public String source;
}
