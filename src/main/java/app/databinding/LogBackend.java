package app.databinding;

import android.util.Log;

/** The app's log front: tagged lines go to android.util.Log. */
public final class LogBackend {
    private static final String TAG = "App";

    private LogBackend() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(msg));
    }

    public static void logWarnMessage(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
