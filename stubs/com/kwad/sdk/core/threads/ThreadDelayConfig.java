// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.threads.ThreadDelayConfig (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.threads;

public class ThreadDelayConfig extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int delayThreshold;
    public int maxCount;
    public long interval;
}
