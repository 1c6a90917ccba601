/*
 * Package-private wrappers that hand tag and message unchanged to android.util.Log at debug, info
 * or warning level.
 */
package app.ntp;

import android.util.Log;

/** Log lines of the time and city lookups. */
final class LogUtils {
    private LogUtils() {
    }

    static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    static void info(String tag, String message) {
        Log.i(tag, message);
    }

    static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
