// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.adlog.model.AdLogConfig (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.adlog.model;

public class AdLogConfig extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public boolean enabled;
    public int maxRetryCount;
    public long retryInterval;
    public int batchSize;
    public boolean useCache;
    public boolean essentialOnly;
    public long expireSeconds;
    public int maxQueueSize;
    public int sourceType;
    public String sourceId;
}
