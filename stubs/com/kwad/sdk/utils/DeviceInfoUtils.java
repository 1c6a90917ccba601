// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.DeviceInfoUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class DeviceInfoUtils {
    public static boolean getAppId() { return false; }
    public static Object getVersionCode() { return null; }
    public static boolean getDomain() { return false; }
    public static long getTotalMemory(Object p0) { return 0; }
    public static int getBatteryLevel(Object p0) { return 0; }
    public static Object getRomVersion() { return null; }
    public static Object getModel() { return null; }
    public static Object getBrand() { return null; }
    public static Object getOsVersion() { return null; }
    public static Object getOsType() { return null; }
    public static Object getLanguage() { return null; }
    public static Object getLocale() { return null; }
    public static Object getScreenWidth(Object p0) { return null; }
    public static Object getScreenHeight(Object p0) { return null; }
    public static String getDeviceSignature() { return null; }
}
