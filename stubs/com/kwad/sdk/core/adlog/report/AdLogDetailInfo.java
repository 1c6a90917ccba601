// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.adlog.report.AdLogDetailInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.adlog.report;

public class AdLogDetailInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public String detail;
    public int actionType;
    public int priority;
    public int retryCount;
}
