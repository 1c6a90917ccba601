// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.threads.ThreadDelayConfig (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.threads;

public class ThreadDelayConfig extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int delayThreshold;
    public int maxCount;
    public long interval;
}
