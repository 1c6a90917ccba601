// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.core.threads.ThreadConfig (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.core.threads;

public class ThreadConfig extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String poolName;
    public int corePoolSize;
    public int maxPoolSize;
    public int queueSize;
    public int threadPriority;
    public long keepAliveTime;
    public long monitorDelay;
    public long interval;
    public int sampleRate;
    public long reportThreshold;
    public int reportCount;
}
