// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.proxy.data.ProxyReportData (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.proxy.data;

public class ProxyReportData {
    public Object sceneType;
    public Object statusCode;
    public Object duration;
    public Object extra;
}
