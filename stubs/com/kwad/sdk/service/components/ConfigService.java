// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.service.components.ConfigService (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.service.components;

public class ConfigService {
    public org.json.JSONObject getAppConfigData(Object p0, Object p1) { return null; }
}
