// Stand-in for JPush (cn.jpush), not served: the calls this app makes. No push service runs;
// no registration id is ever assigned.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
