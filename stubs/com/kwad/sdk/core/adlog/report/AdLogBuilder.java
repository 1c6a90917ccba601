// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.adlog.report.AdLogBuilder (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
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
    public static com.kwad.sdk.core.adlog.report.AdLogBuilder create() { return new AdLogBuilder(); }
    public com.kwad.sdk.core.adlog.report.AdLogBuilder setLogType(Object p0) { return this; }
    public com.kwad.sdk.core.adlog.report.AdLogBuilder setStatus(Object p0) { return this; }
    public com.kwad.sdk.core.adlog.report.AdLogBuilder setRetryCount(Object p0) { return this; }
    public AdLogBuilder setType(Object p0) { return this; }
    public com.kwad.sdk.core.adlog.report.AdLogBuilder setSceneType(Object p0) { return this; }
    public com.kwad.sdk.core.adlog.report.AdLogBuilder setTag(Object p0) { return this; }
    public AdLogBuilder setSourceType(Object p0) { return this; }
    public AdLogBuilder setSourceId(Object p0) { return this; }
    public AdLogBuilder setDuration(long p0) { return this; }
    public AdLogBuilder setAdTemplate(Object p0) { return this; }
}
