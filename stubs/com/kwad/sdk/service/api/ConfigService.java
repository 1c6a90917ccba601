// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.service.api.ConfigService (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.service.api;

public class ConfigService {
    public boolean isFromCache() { return false; }
    public Object getDeepLinkFlags(Object p0) { return null; }
    public boolean isAdBrowseDisabled() { return false; }
    public Object getLatencyThreshold() { return null; }
    public boolean isOtherIpProbeEnabled() { return false; }
    public Object isHttpDnsEnabled() { return null; }
    public String getFilterConfigJson() { return null; }
    public String getConfigJson() { return null; }
}
