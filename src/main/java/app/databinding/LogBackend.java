package app.databinding;

import android.util.Log;

/** The app's log front: tagged lines go to android.util.Log. */
public final class LogBackend {
    private static final String TAG = "App";

    private LogBackend() {
    }

    /** Callers reach the app's LogHelper (app.sdk.core.common.base.logbackend) through here. */
    public static final class LogHelper extends app.sdk.core.common.base.logbackend.LogHelper {
        private LogHelper() {
        }
    }

    public static void log(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void logWarnMessage(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logWarnException(String tag, String msg, Throwable thr) {
        Log.e(tagOf(tag), String.valueOf(msg), thr);
    }

    public static void logWtf(String tag, String msg, Throwable thr) {
        Log.w(tagOf(tag), String.valueOf(msg), thr);
    }

    public static void logFatal(String tag, String msg, Throwable thr) {
        Log.i(tagOf(tag), String.valueOf(msg), thr);
    }

    public static void logDebug(String tag, String msg, Throwable thr) {
        Log.d(tagOf(tag), String.valueOf(msg), thr);
    }

    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? TAG : tag;
    }
}
