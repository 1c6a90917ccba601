// Stand-in for Tencent mars xlog's Log (native appender, not served): writes to android.util.Log.
package com.tencent.mars.xlog;

public class Log {
    private static Xlog impl;
    private static boolean consoleOpen;
    private static boolean appenderOpen;

    public static void setLogImp(Xlog imp) { impl = imp; }

    public static void setConsoleLogOpen(boolean open) { consoleOpen = open; }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        appenderOpen = true;
    }

    public static void appenderClose() { appenderOpen = false; }

    public static void appenderFlushSync(boolean isSync) { }

    /**
     * These methods always write to logcat, whatever setConsoleLogOpen set, and never to a file;
     * xlog writes to its appender files and to the console only when opened.
     */
    public static void v(String tag, String msg) { android.util.Log.v(tag, msg); }
    public static void d(String tag, String msg) { android.util.Log.d(tag, msg); }
    public static void i(String tag, String msg) { android.util.Log.i(tag, msg); }
    public static void w(String tag, String msg) { android.util.Log.w(tag, msg); }
    public static void e(String tag, String msg) { android.util.Log.e(tag, msg); }
}
