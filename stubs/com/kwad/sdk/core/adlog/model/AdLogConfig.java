// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.adlog.model.AdLogConfig (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.adlog.model;

public class AdLogConfig extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public boolean enabled;
    public int maxRetryCount;
    public long retryInterval;
    public int batchSize;
    public boolean useCache;
}
