// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.online.monitor.block.BlockEvent (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.crash.online.monitor.block;

public class BlockEvent extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public long blockDuration;
    public long blockTimeThreshold;
    public long blockLoopInterval;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public java.util.List<com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockEventSnapshot> stackTraceSample;
    public static class BlockEventSnapshot extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public long startTime;
        public int repeatCount;
        public boolean foreground;
        public String stackTrace;
        public long duration;
    }
}
