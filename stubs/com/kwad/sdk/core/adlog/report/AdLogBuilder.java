// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.adlog.report.AdLogBuilder (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.adlog.report;

public class AdLogBuilder extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public int actionType;
    public int retryCount;
    public int errorCode;
    public String errorMsg;
    public int requestCount;
    public int cacheCount;
    public long costTime;
    public boolean fromCache;
}
