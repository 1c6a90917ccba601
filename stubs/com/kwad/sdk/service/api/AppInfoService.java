// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.service.api.AppInfoService (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.service.api;

public interface AppInfoService {
    default android.content.Context getContext() { return null; }
    default String getApiVersion() { return null; }
    default int getApiVersionCode() { return 0; }
    default String getAppName() { return null; }
    default String getAppId() { return null; }
    default boolean isTrackingEnabled() { return false; }
    default boolean isAppInstalled() { return false; }
}
