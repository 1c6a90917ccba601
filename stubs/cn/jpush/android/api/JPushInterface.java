// Stand-in for JPush (not served): no push service, so no registration id; wake reports go to the log.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class JPushInterface {
    private static boolean debug;

    /**
     * Only stored here; JPush itself turns on debug logging.
     */
    public static void setDebugMode(boolean debugMode) { debug = debugMode; }

    public static String getRegistrationID(Context context) { return ""; }

    public static void reportWakedData(Context context, Bundle extras, int wakeType) {
        Log.i("JPushInterface", "reportWakedData " + wakeType + " " + extras);
    }
}
