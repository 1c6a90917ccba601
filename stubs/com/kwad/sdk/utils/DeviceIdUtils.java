// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.DeviceIdUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class DeviceIdUtils {
    public static String getDeviceId() { return null; }
    public static String getImei(Object p0) { return null; }
    public static String getOaid() { return null; }
    public static String getBssid(Object p0) { return null; }
    public static String getSerialNumber(Object p0) { return null; }
}
