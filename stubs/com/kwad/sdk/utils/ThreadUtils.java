// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.ThreadUtils (SDK not served): only the members the
// tree's Kuaishou code uses. Tasks run on the main thread's Handler; the URL check and vibration do no SDK work.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThreadDelay(Runnable task, long delayMillis) { MAIN.postDelayed(task, delayMillis); }
    public static boolean isInvalidUrl(Object p0) { return false; }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static String throwableToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static void postDelayed(Runnable task, Object token, long delayMillis) { MAIN.postDelayed(task, token, delayMillis); }
    public static void removeCallbacks(Runnable task) { MAIN.removeCallbacks(task); }
    public static void postOnUiThread(Runnable task) { MAIN.post(task); }
    public static void postOnUiThreadDelayed(Runnable task, Object token, long delayMillis) { MAIN.postDelayed(task, token, delayMillis); }
    public static void runDelayed(Runnable task, Object token, long delayMillis) { MAIN.postDelayed(task, token, delayMillis); }
    public static void removeUiThreadCallbacks(Runnable task) { MAIN.removeCallbacks(task); }
    public static void vibrate(Object p0, Object p1) {  }
}
