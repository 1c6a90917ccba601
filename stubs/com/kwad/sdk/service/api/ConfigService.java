// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.service.api.ConfigService (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.service.api;

public class ConfigService {
    public boolean isFromCache() { return false; }
    public int getDeepLinkFlags(Object p0) { return 0; }
    public boolean isAdBrowseDisabled() { return false; }
    public int getLatencyThreshold() { return 0; }
    public boolean isOtherIpProbeEnabled() { return false; }
    public boolean isHttpDnsEnabled() { return false; }
    public String getFilterConfigJson() { return null; }
    public String getConfigJson() { return null; }
    public String getAdLogConfigData() { return null; }
    public boolean isPauseEnabled() { return false; }
    public int getPauseLimit() { return 0; }
    public boolean isAdRuntimeConfigEnabled() { return false; }
    public boolean isPollingConfigEnabled() { return false; }
}
