// Stand-in for ByteDance AppLog's logger, with the calls the tree's OAID helpers make: lines go to android.util.Log.
package com.bytedance.applog.log;

import android.util.Log;

public final class LoggerImpl {
    private static final String TAG = LoggerImpl.class.getSimpleName();
    private static final LoggerImpl GLOBAL = new LoggerImpl();

    public static LoggerImpl global() {
        return GLOBAL;
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void debug(String tag, String message) {
        Log.d(TAG, tag + message);
    }

    public void warn(String message) {
        Log.w(TAG, message);
    }

    public void error(String message) {
        Log.e(TAG, message);
    }

    public void error(int category, String message) {
        Log.e(TAG, message);
    }

    public void error(int category, String message, Throwable error, Object... args) {
        Log.e(TAG, message, error);
    }
}
