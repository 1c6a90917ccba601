// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.device.DeviceInfoDelegate (SDK not served): only the members
// the tree's Kuaishou code uses; the host hands one in, none is set here.
package com.kwad.sdk.device;

public abstract class DeviceInfoDelegate implements DeviceInfoProvider {
}
