// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.components.DeviceIdProvider (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.components;

public interface DeviceIdProvider {
    default String getDeviceUniqueId() { return null; }
    void setEgidTimestamp(long timestamp);
    void setEgid2(String egid);
    String getDfpId();
    com.kwad.sdk.core.crypto.ReportEncryptor createCache();
}
