// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.DeviceInfoUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class DeviceInfoUtils {
    public static boolean getAppId() { return false; }
    public static int getVersionCode() { return 0; }
    public static boolean getDomain() { return false; }
    public static long getTotalMemory(Object p0) { return 0; }
    public static int getBatteryLevel(Object p0) { return 0; }
    public static String getRomVersion() { return null; }
    public static String getModel() { return null; }
    public static String getBrand() { return null; }
    public static String getOsVersion() { return null; }
    public static int getOsType() { return 0; }
    public static String getLanguage() { return null; }
    public static String getLocale() { return null; }
    public static int getScreenWidth(Object p0) { return 0; }
    public static int getScreenHeight(Object p0) { return 0; }
    public static String getDeviceSignature() { return null; }
}
