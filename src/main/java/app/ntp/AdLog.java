/*
 * Static pass-throughs to android.util.Log, in pairs: log and debug write at debug level, info and
 * logInfo at info level, and error and logError at error level. Either name of a pair gives the
 * same logcat line.
 */
package app.ntp;

import android.util.Log;

/** Log lines of the ad and time-sync code, written to logcat under the caller's tag. */
public final class AdLog {
    private AdLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
