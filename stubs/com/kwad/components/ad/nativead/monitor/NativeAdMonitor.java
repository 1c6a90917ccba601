// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.nativead.monitor.NativeAdMonitor (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.nativead.monitor;

public class NativeAdMonitor extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public static class NativeReportMsg extends com.kwad.sdk.core.response.model.BaseJsonModel {
        public int state;
        public String containerType;
        public String containerName;
    }
}
