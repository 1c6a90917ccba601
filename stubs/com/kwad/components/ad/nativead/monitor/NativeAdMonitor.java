// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.nativead.monitor.NativeAdMonitor (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.nativead.monitor;

public class NativeAdMonitor {
    public static class NativeReportMsg extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int state;
        public String containerType;
        public String containerName;
    }
}
