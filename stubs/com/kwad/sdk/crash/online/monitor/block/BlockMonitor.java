// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.crash.online.monitor.block.BlockMonitor (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.crash.online.monitor.block;

public class BlockMonitor {
    public static void start(Object p0) {  }
}
