// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.device.DeviceInfoProvider (SDK not served): only the members
// the tree's Kuaishou code uses.
package com.kwad.sdk.device;

public interface DeviceInfoProvider {
    String getDeviceId();

    String getSubscriberId();

    String getAndroidId();

    String getIccId();

    String getOaid();
}
