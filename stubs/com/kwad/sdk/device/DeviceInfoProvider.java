// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.device.DeviceInfoProvider (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.device;

public interface DeviceInfoProvider {
    default String getDeviceId() { return null; }
    default Object getSubscriberId() { return null; }
    default Object getAndroidId() { return null; }
    default Object getIccId() { return null; }
    default String getOaid() { return null; }
}
