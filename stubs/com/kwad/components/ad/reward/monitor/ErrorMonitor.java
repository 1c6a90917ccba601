// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.monitor.ErrorMonitor (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.monitor;

public class ErrorMonitor {
    public static void reportRenderFailed(Object p0, Object p1) {  }
}
