// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.report.ReportItem (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.report;

public class ReportItem extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long llsid;
    public long creativeId;
    public int score;
    public int rank;
    public String source;
}
