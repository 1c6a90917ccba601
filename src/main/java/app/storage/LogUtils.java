/*
 * Funnels all logging through LogManager's shared instance, passing a priority that matches
 * android.util.Log's constants (2 verbose, 3 debug, 5 warn), a tag, a message and an optional
 * throwable. The wrappers differ only in that priority and whether a throwable is passed; a few
 * build the message first, and two also record a call-site stack trace.
 */
package app.storage;

import android.util.Log;

import androidx.annotation.NonNull;

import app.message.log.LogManager;
import codec.StringDecoder;
import util.ObfuscatedStrings;

import java.util.List;

public final class LogUtils {
    private LogUtils() {
    }

    public static void verbose(String str, String str2) {
        LogManager.getInstance().log(2, str, str2, null);
    }

    public static void warn(String str, String str2, Throwable th) {
        LogManager.getInstance().log(5, str, str2, th);
    }

    public static void debug(String str, String str2, Throwable th) {
        LogManager.getInstance().log(3, str, str2, th);
    }

    public static void debugMessage(String str, String str2) {
        LogManager.getInstance().log(3, str, str2, null);
    }

    /**
     * Hands the list to LogManager as its tag whitelist rather than logging it.
     */
    public static void dumpList(List<String> list) {
        LogManager.getInstance().setTagWhitelist(list);
    }

    /**
     * obj must be non-null, since its class name and toString are both read; when the class name
     * equals the decoded string, the current stack trace goes straight to Log.d before the message
     * is logged.
     */
    public static void debugObject(String str, Object obj) {
        String string = obj.getClass().getName();
        if (ObfuscatedStrings.decode(new byte[0], 244).equals(string)) {
            Log.d(StringDecoder.decode(new byte[0], 19), Log.getStackTraceString(new Throwable()));
        }
        LogManager.getInstance().log(3, str, obj.toString(), null);
    }

    /**
     * Needs at least one argument, as element 0 is read unconditionally; only that element is
     * used, and if it is not a String an empty message is logged.
     */
    public static void debugArgs(String str, Object... objArr) {
        StringBuilder sb = new StringBuilder();
        if (objArr[0] instanceof String) {
            sb.append(objArr[0] + ObfuscatedStrings.decode(new byte[0], 127));
        }
        LogManager.getInstance().log(3, str, sb.toString(), null);
    }

    public static void warnThrowable(String str, Throwable th) {
        LogManager.getInstance().log(5, str, "", th);
    }

    public static void verboseThrowable(String str, String str2, Throwable th) {
        LogManager.getInstance().log(2, str, str2, th);
    }

    public static void debugWithCause(String str, String str2, Throwable th) {
        LogManager.getInstance().log(3, str, str2, th);
    }

    public static void warnMessage(String str, String str2) {
        LogManager.getInstance().log(5, str, str2, null);
    }

    /**
     * Logs nothing for null or fewer than two entries; for {3, 7} it logs a decoded prefix, 3, a
     * decoded separator, then 7, ignoring any later entries.
     */
    public static void debugRange(String str, int[] iArr) {
        if (iArr != null && iArr.length >= 2) {
            LogManager.getInstance().log(3, str, ObfuscatedStrings.decode(new byte[0], 77) + iArr[0]
                    + ObfuscatedStrings.decode(new byte[0], 108) + iArr[1], null);
        }
    }

    public static void logDebug(String str, String str2) {
        LogManager.getInstance().log(3, str, str2, null);
    }

    public static void debugError(String str, String str2, Throwable th) {
        LogManager.getInstance().log(3, str, str2, th);
    }

    // The short forms the push and attribution code (com.talmetec) logs through.
    public static void log(String str, String str2) {
        logDebug(str, str2);
    }

    public static void trace(String str, String str2) {
        verbose(str, str2);
    }

    /**
     * A matching tag gets its current stack trace logged at debug priority as a separate entry
     * before the message itself.
     */
    public static void debugTagged(@NonNull String str, String str2) {
        if (str.equals(StringDecoder.decode(new byte[0], 216))) {
            LogManager.getInstance().log(3, str, Log.getStackTraceString(new Throwable()), null);
        }
        LogManager.getInstance().log(3, str, str2, null);
    }
}
