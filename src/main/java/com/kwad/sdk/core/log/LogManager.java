/*
 * Static front end that sends each log call to every registered LogSink. A level method adds a
 * fixed prefix to the tag and appends the caller's file and line to the message, then dispatch
 * runs a LogTask against each sink and swallows its exceptions so one failing sink does not stop
 * the rest. init sets enabled, resets the sinks to the DefaultLogger alone and then runs
 * registerLogger, so sinks added earlier are dropped. Only d splits long messages, into
 * 4000-character pieces.
 */
package com.kwad.sdk.core.log;

import com.kit.strings.util;
import com.ksad.annotation.invoker.ForInvoker;
import com.kwad.sdk.commercial.logging.LoggerRegistrar;
import com.kwad.sdk.core.log.api.LogSink;
import app.sdk.core.common.base.logbackend.LogHelper;
import vendor.text.codec.strings.decode.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LogManager {
    /**
     * Read directly by DefaultLogger, which drops most output when it is false.
     */
    public static boolean enabled = true;
    private static final LogSink defaultLogger = new DefaultLogger();
    /**
     * A copy-on-write list lets dispatch iterate a snapshot while addLogger or init change it from
     * another thread.
     */
    private static final List<LogSink> logSinks = new CopyOnWriteArrayList();
    /**
     * Fixed when the class loads; later changes to DebugFlags.debug do not switch location
     * suffixes on or off.
     */
    private static boolean includeLocation = DebugFlags.debug.booleanValue();

    @ForInvoker(methodId = "registerLogger")
    private static void registerLogger() {
        LoggerRegistrar.register();
    }

    /**
     * Receives tag and message already prefixed and located by d, and passes them to the sink's d
     * unchanged.
     */
    private static void logDirect(String str, String str2) {
        dispatch(new LogTask() {
            @Override
            public void accept(LogSink logSink) {
                logSink.d(str, str2);
            }
        });
    }

    // Splits long messages into pieces of at most 4000 characters
    private static void logChunked(String str, String str2) {
        // A 9000-character message goes out as 4000, 4000 and 1000 characters through recursion;
        // the location suffix, appended once by d, lands only in the last piece.
        if (str2 == null || str2.length() <= 4000) {
            logDirect(str, str2);
            return;
        }
        logDirect(str, str2.substring(0, 4000));
        logChunked(str, str2.substring(4000));
    }

    /**
     * Uses the three-argument v with appInfo true, which DefaultLogger writes even when enabled is
     * false.
     */
    public static void verboseLocated(String str, String str2) {
        String appendLocation = appendLocation(str2);
        dispatch(new LogTask() {
            @Override
            public void accept(LogSink logSink) {
                logSink.v(formatTag(str), appendLocation, true);
            }
        });
    }

    public static void addLogger(LogSink logSink) {
        // Keeps a sink from being added twice.
        if (!logSinks.contains(logSink)) {
            logSinks.add(logSink);
        }
    }

    public static void d(String str, String str2) {
        logChunked(addPrefix(str), appendLocation(str2));
    }

    private static String addPrefix(String str) {
        return StringDecoder.decode(new byte[0], 69) + str;
    }

    private static String appendLocation(String str) {
        return str + util.decode(new byte[]{32}, 144) + ready();
    }

    public static String formatTag(String str) {
        return addPrefix(str);
    }

    public static void e(String str, String str2) {
        final String appendLocation = appendLocation(str2);
        dispatch(new LogTask() {
            @Override
            public void accept(LogSink logSink) {
                logSink.e(formatTag(str), appendLocation);
            }
        });
    }

    public static void i(String str, String str2) {
        final String appendLocation = appendLocation(str2);
        dispatch(new LogTask() {
            @Override
            public void accept(LogSink logSink) {
                logSink.i(formatTag(str), appendLocation);
            }
        });
    }

    public static void init(boolean z) {
        enabled = z;
        logSinks.clear();
        logSinks.add(defaultLogger);
        registerLogger();
    }

    public static void printStackTrace(Throwable th) {
        if (th != null) {
            dispatch(new LogTask() {
                @Override
                public void accept(LogSink logSink) {
                    logSink.printStackTraceOnly(th);
                }
            });
        }
        // After dispatch, debug builds rethrow as a RuntimeException, also when th is null.
        if (DebugFlags.debug) {
            throw new RuntimeException(th);
        }
    }

    public static void printStackTraceOnly(Throwable th) {
        if (th != null) {
            dispatch(new LogTask() {
                @Override
                public void accept(LogSink logSink) {
                    logSink.printStackTraceOnly(th);
                }
            });
        }
    }

    public static void v(String str, String str2) {
        final String appendLocation = appendLocation(str2);
        dispatch(new LogTask() {
            @Override
            public void accept(LogSink logSink) {
                logSink.v(formatTag(str), appendLocation);
            }
        });
    }

    public static void w(String str, String str2) {
        final String appendLocation = appendLocation(str2);
        dispatch(new LogTask() {
            @Override
            public void accept(LogSink logSink) {
                logSink.w(formatTag(str), appendLocation);
            }
        });
    }

    // File name and line number of the calling code, three frames up
    private static String ready() {
        // Depth 3 fits the chain ready, appendLocation, level method, caller; an extra wrapper
        // such as debug or info makes frame 3 that wrapper inside this class.
        if (!includeLocation) {
            return "";
        }
        // Kept, with line -1, when the stack has three frames or fewer.
        String str = StringDecoder.decode(new byte[0], 91);
        int i = -1;
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        if (stackTrace.length > 3) {
            str = stackTrace[3].getFileName();
            i = stackTrace[3].getLineNumber();
        }
        // Joins a fixed opening piece, the file name, ':', the line number and ')'.
        return util.decode(new byte[]{-74}, 239) + str + ':' + i + ')';
    }

    private static void dispatch(LogTask logTask) {
        // Null entries are skipped.
        for (LogSink logSink : logSinks) {
            if (logSink != null) {
                try {
                    logTask.accept(logSink);
                } catch (Exception unused) {
                }
            }
        }
    }

    public static void e(String str, String str2, Throwable th) {
        // The stack trace text follows a newline, and the location comes after it.
        final String appendLocation = appendLocation(str2 + "\n" + LogHelper.getStackTraceString(th));
        dispatch(new LogTask() {
            @Override
            public void accept(LogSink logSink) {
                logSink.e(formatTag(str), appendLocation);
            }
        });
    }

    public static void w(String str, Throwable th) {
        final String appendLocation = appendLocation(LogHelper.getStackTraceString(th));
        dispatch(new LogTask() {
            @Override
            public void accept(LogSink logSink) {
                // Passes the debug flag as appInfo, so DefaultLogger writes these only in debug
                // builds, whatever enabled holds.
                logSink.w(formatTag(str), appendLocation, DebugFlags.debug.booleanValue());
            }
        });
    }

    // the SDK's callers use these longer names as well
    public static void debug(String str, String str2) {
        d(str, str2);
    }

    public static void info(String str, String str2) {
        i(str, str2);
    }

    public static void warn(String str, String str2) {
        w(str, str2);
    }

    public static void error(String str, String str2) {
        e(str, str2);
    }

    public static void error(String str, String str2, Throwable th) {
        e(str, str2, th);
    }

    /**
     * One sink operation, built per call and run by dispatch for each sink.
     */
    public interface LogTask {
        void accept(LogSink logSink);
    }
}
