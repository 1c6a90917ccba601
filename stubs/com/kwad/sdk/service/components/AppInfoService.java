// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.service.components.AppInfoService (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.service.components;

public class AppInfoService {
    public boolean isRelease() { return false; }
}
