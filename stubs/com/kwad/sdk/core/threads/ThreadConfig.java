// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.threads.ThreadConfig (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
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
