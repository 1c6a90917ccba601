// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.DeviceIdUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class DeviceIdUtils {
    public static Object getDeviceId() { return null; }
    public static Object getImei(Object p0) { return null; }
    public static Object getOaid() { return null; }
    public static Object getBssid(Object p0) { return null; }
    public static Object getSerialNumber(Object p0) { return null; }
}
