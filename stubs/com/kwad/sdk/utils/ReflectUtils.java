// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.ReflectUtils (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class ReflectUtils {
    public static Object readValue(Object p0, Object p1, Object p2) { return null; }
    public static void invokeMethod(Object p0, Object p1, Object p2) {  }
    public static android.content.res.AssetManager newInstance(Object p0) { return null; }
    public static Object callMethod(Object p0, Object p1, Object p2) { return null; }
    public static Object getField(Object p0, Object p1) { return null; }
    public static android.content.res.Resources newInstanceByName(Object p0, Object p1, Object p2, Object p3) { return null; }
    public static Object getFieldValue(Object p0, Object p1) { return null; }
    public static void setFieldValue(Object p0, Object p1, Object p2) {  }
    public static android.content.res.Resources newInstanceWithArgs(Object p0, Object p1, Object p2, Object p3) { return null; }
    public static Object callStaticMethod(Object p0, Object p1) { return null; }
    public static Object getFieldValue(Object p0, Object p1, Object p2) { return null; }
    public static Class forName(Object p0) { return null; }
    public static android.content.Context getContext() { return null; }
    public static Class loadClass(Object p0, Object p1) { return null; }
    public static boolean classExists(Object p0) { return false; }
    public static Object callMethod(Object p0, Object p1) { return null; }
    public static void setField(Object p0, Object p1, Object p2) {  }
}
