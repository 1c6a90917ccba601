/*
 * Contract for writing one log line at a given priority; the level constants use the same numbers
 * as android.util.Log.
 */
package app.message.log;

public interface LogPrinter {
    public static final int LEVEL_ASSERT = 7;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_WARN = 5;

    void println(int priority, String tag, String msg, Throwable tr);
}
