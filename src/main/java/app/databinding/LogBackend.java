/*
 * Sends the app's log lines to android.util.Log, each public method at its own fixed level. Every
 * message goes through String.valueOf, so a null message prints as the text "null". Tagged calls
 * pass their tag through tagOf, which swaps a null or empty tag for the shared default; untagged
 * calls always use that default. The nested class forwards every static call, with the same
 * arguments, to the SDK log helper it extends, and getTagLogger does the same for tagged loggers.
 * No state is kept beyond the constant default tag.
 */
package app.databinding;

import android.util.Log;

/** The app's log front: tagged lines go to android.util.Log. */
public final class LogBackend {
    /**
     * Default tag for the untagged methods, and the fallback that tagOf returns when a tag is
     * missing.
     */
    private static final String TAG = "App";

    /**
     * Private, so the class is used only through its static methods.
     */
    private LogBackend() {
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

    public static void logWarning(String tag, String msg) {
        Log.w(tagOf(tag), String.valueOf(msg));
    }

    public static void logTagged(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void logDefault(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void LWarning(String tag, String msg) {
        Log.w(tagOf(tag), String.valueOf(msg));
    }

    public static void LTrace(String tag, String msg) {
        Log.v(tagOf(tag), String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    /**
     * Takes the throwable first, unlike the tagged methods, and always logs under the default tag.
     */
    public static void error(Throwable thr, String msg) {
        Log.e(TAG, String.valueOf(msg), thr);
    }

    /** A tagged logger of the app's log helper. */
    public static app.sdk.core.common.base.logbackend.LogHelper.TagLogger getTagLogger(String tag) {
        // Returns whatever the SDK helper gives for this tag. No tag fallback is applied here, so
        // a null or empty tag reaches that helper as given.
        return app.sdk.core.common.base.logbackend.LogHelper.getTagLogger(tag);
    }

    /** The app's log helper under the name these callers give it: the same static calls. */
    public static final class LogHelper extends app.sdk.core.common.base.logbackend.LogHelper {
        /**
         * Private, so this subclass serves only as a holder of the static forwarders below.
         */
        private LogHelper() {
        }

        /**
         * Static methods hide the parent's rather than override them. A caller that names this
         * class runs these methods, which pass the same arguments on and return the parent's
         * result.
         */
        public static int logWarning(String tag, String msg) {
            return app.sdk.core.common.base.logbackend.LogHelper.logWarning(tag, msg);
        }

        public static int logTagged(String tag, String msg) {
            return app.sdk.core.common.base.logbackend.LogHelper.logTagged(tag, msg);
        }

        public static int logTrace(String tag, String msg) {
            return app.sdk.core.common.base.logbackend.LogHelper.logTrace(tag, msg);
        }

        public static void logWarnMessage(String msg) {
            app.sdk.core.common.base.logbackend.LogHelper.logWarnMessage(msg);
        }

        public static void logVerboseMessage(String msg) {
            app.sdk.core.common.base.logbackend.LogHelper.logVerboseMessage(msg);
        }

        public static int logDebug(String tag, String msg, Throwable thr) {
            return app.sdk.core.common.base.logbackend.LogHelper.logDebug(tag, msg, thr);
        }

        public static int logFatal(String tag, String msg, Throwable thr) {
            return app.sdk.core.common.base.logbackend.LogHelper.logFatal(tag, msg, thr);
        }

        public static int logWarnException(String tag, String msg, Throwable thr) {
            return app.sdk.core.common.base.logbackend.LogHelper.logWarnException(tag, msg, thr);
        }

        public static int logError(String tag, String msg, Throwable thr) {
            return app.sdk.core.common.base.logbackend.LogHelper.logError(tag, msg, thr);
        }

        public static int logWtf(String tag, String msg, Throwable thr) {
            return app.sdk.core.common.base.logbackend.LogHelper.logWtf(tag, msg, thr);
        }

        public static boolean isLoggable(String tag, int level) {
            return app.sdk.core.common.base.logbackend.LogHelper.isLoggable(tag, level);
        }
    }

    /**
     * Picks the tag for a call: tagOf(null) and tagOf("") both give "App", while tagOf("Net")
     * gives "Net" unchanged.
     */
    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? TAG : tag;
    }
}
