// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.service.api.AppInfoService (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.service.api;

public class AppInfoService {
    public com.kwad.sdk.core.videocache.VideoCacheProxy getContext() { return null; }
}
