// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.proxy.data.ProxyReportData (SDK not served): the fields
// AdEventReporter.reportCommercialData reads; nothing in the tree fills one.
package com.kwad.components.core.proxy.data;

public class ProxyReportData {
    public int sceneType;
    public int statusCode;
    public long duration;
    public String extra;
}
