// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.SessionUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class SessionUtils {
    public static boolean getBoolean(Object p0, Object p1, Object p2) { return false; }
    public static String getString(Object p0, Object p1, String p2) { return p2; }
    public static void putString(Object p0, Object p1, Object p2) {  }
    public static long getLastAdPushTime() { return 0; }
    public static String getSessionId() { return null; }
    public static Object getInt(Object p0, Object p1, Object p2) { return null; }
    // nothing stored under the stand-in: the default
    public static int getInt(String p0, String p1, int p2) { return p2; }
    public static void putInt(Object p0, Object p1, Object p2) {  }
    public static String getSdkConfigJson(Object p0) { return null; }
    public static String getDailyShowCountJson() { return null; }
    public static String getDailyFrequencyJson() { return null; }
    public static void saveLastPushAdShowTime(Object p0) {  }
    public static void saveDfpId(Object p0, Object p1) {  }
    public static String getStoredDeviceSignature(Object p0) { return null; }
    public static void saveDeviceSignature(Object p0, Object p1) {  }
    public static void saveEgid(Object p0, Object p1) {  }
    public static void saveEgidTimestamp(Object p0, Object p1) {  }
    public static String getEgid(Object p0) { return null; }
    public static long getEgidTimestamp(Object p0) { return 0; }
    public static String getDfpId(Object p0) { return null; }
    public static Object putBoolean(Object p0, Object p1, Object p2) { return null; }
    public static void saveDailyFrequencyJson(Object p0, Object p1) {  }
    public static void saveDailyShowCountJson(Object p0, Object p1) {  }
}
