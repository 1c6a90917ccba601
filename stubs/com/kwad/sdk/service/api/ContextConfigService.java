// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.service.api.ContextConfigService (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.service.api;

public class ContextConfigService {
    public Object isReportFlagEnabled() { return null; }
    public boolean isWrapContextEnabled() { return false; }
}
