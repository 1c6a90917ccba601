/*
 * Static logging facade over TagLogger wrappers around the MessageLogger that PrefixLogger creates
 * for a tag. The static log methods go to one default logger, which is created lazily with a
 * decoded tag or replaced through setTag and setDefaultLogger, and each builds its line with
 * String.format from a decoded format string, the tag and the message. getLogger instead hands out
 * one cached TagLogger per tag, and both paths pass tags through normalizeTag first.
 */
package app.sdk.core.common.base.logbackend;

import android.text.TextUtils;

import app.protect.strings.codec.impl.StringDecoder;
import com.guard.text.StringCipher;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

import app.log.PrefixLogger;
import app.log.MessageLogger;

public class LogHelper {
    /**
     * Cache of one TagLogger per normalized tag; writes happen only inside synchronized (loggers)
     * in getLogger.
     */
    private static HashMap<String, TagLogger> loggers = new HashMap<String, TagLogger>(32);
    /**
     * Maps a raw tag to its trimmed form so that normalizeTag trims each distinct tag once.
     */
    private static HashMap<String, String> trimmedTags = new HashMap<String, String>(32);
    /**
     * Logger behind every static log method; null until setTag, getDefaultLogger or
     * setDefaultLogger assigns it.
     */
    private static TagLogger defaultLogger;

    protected LogHelper() {
    }

    public static int logError(String tag, String msg, Throwable thr) {
        // The throwable is joined by string concatenation, so only its toString appears and not a
        // stack trace, and a null thr adds the text null. Each int-returning log method here
        // returns 0 whatever happens.
        getDefaultLogger().errorFormat(StringDecoder.decode(new byte[]{}, 108), tag, msg + "\n" + thr);
        return 0;
    }

    @Deprecated
    public static int logWarning(String tag, String msg) {
        getDefaultLogger().warnFormat(StringDecoder.decode(new byte[]{}, 72), tag, msg);
        return 0;
    }

    public static int logException(String tag, String msg, Throwable thr) {
        getDefaultLogger().debugFormat(StringDecoder.decode(new byte[]{}, 18), tag, msg + "\n" + thr);
        return 0;
    }

    @Deprecated
    public static int logVerbose(String tag, String msg) {
        getDefaultLogger().debugFormat(StringCipher.decode(new byte[]{}, 155), tag, msg);
        return 0;
    }

    public static void logDefault(String msg) {
        // info on TagLogger goes through errorTagged to the wrapped logger's warn call with an
        // empty tag.
        getDefaultLogger().info(msg);
    }

    public static int logLevel(int level, String tag, String msg) {
        // Forwards with mode 0, so it logs nothing and returns 0.
        return logWithLevel(0, level, tag, msg);
    }

    // Level-based logging is a no-op.
    public static int logWithLevel(int mode, int level, String tag, String msg) {
        return 0;
    }

    public static int logFatal(String tag, String msg, Throwable thr) {
        getDefaultLogger().infoFormat(StringCipher.decode(new byte[]{}, 221), tag, msg + "\n" + thr);
        return 0;
    }

    public static TagLogger getTagLogger(String tag) {
        // Returns the cached per-tag logger from getLogger, not the default logger.
        return getLogger(tag);
    }

    public static int logDebug(String tag, String msg, Throwable thr) {
        getDefaultLogger().debugFormat(StringCipher.decode(new byte[]{}, 83), tag, msg + "\n" + thr);
        return 0;
    }

    public static String getStackTraceString(final Throwable thr) {
        if (thr == null) {
            return "";
        }
        // Walks the whole cause chain first, and any UnknownHostException suppresses the trace;
        // for example, an IOException caused by an UnknownHostException yields empty text.
        Throwable cause = thr;
        while (cause != null) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
            cause = cause.getCause();
        }
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        thr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static int logWtf(String tag, String msg, Throwable thr) {
        getDefaultLogger().debugFormat(StringCipher.decode(new byte[]{}, 206), tag, msg + "\n" + thr);
        return 0;
    }

    @Deprecated
    public static int logNotice(String tag, String msg) {
        getDefaultLogger().errorFormat(StringCipher.decode(new byte[]{}, 31), tag, msg);
        return 0;
    }

    public static boolean isLoggable(String tag, int level) {
        return true;
    }

    private static String normalizeTag(String tag) {
        String normalized = "";
        // Null or empty tags map to the empty string without touching the cache, so " net " is
        // stored once as "net". A tag of only spaces trims to empty, which isEmpty treats as a
        // miss, so it is trimmed again on every call.
        if (!TextUtils.isEmpty(tag)) {
            normalized = trimmedTags.get(tag);
            if (TextUtils.isEmpty(normalized)) {
                synchronized (trimmedTags) {
                    normalized = tag.trim();
                    trimmedTags.put(tag, normalized);
                }
            }
        }
        return normalized;
    }

    @Deprecated
    public static int logTrace(String tag, String msg) {
        getDefaultLogger().verboseFormat(StringCipher.decode(new byte[]{}, 222), tag, msg);
        return 0;
    }

    public static int logThrowable(String tag, Throwable thr) {
        // errorThrowable takes (tag, message, throwable), so the decoded string fills the tag slot
        // and the caller's tag becomes the message; the call ends at the wrapped logger's warn.
        getDefaultLogger().errorThrowable(StringCipher.decode(new byte[]{}, 60), tag, thr);
        return 0;
    }

    public static void logFormatThrowable(Throwable thr, String format, Object... args) {
        // String.format runs first, so a format that does not match args throws
        // IllegalFormatException here.
        getDefaultLogger().exception(thr, format, args);
    }

    public static void logMessage(String msg) {
        // infoDefault reaches the wrapped logger's verbose call, and so does every static method
        // here that passes a format string.
        getDefaultLogger().infoDefault(msg);
    }

    public static int logWarnException(String tag, String msg, Throwable thr) {
        getDefaultLogger().warnFormat(StringDecoder.decode(new byte[]{}, 129), tag, msg + "\n" + thr);
        return 0;
    }

    public static void logDebugMessage(String msg) {
        getDefaultLogger().debugDefault(msg);
    }

    public static void logWarnMessage(String msg) {
        getDefaultLogger().warnDefault(msg);
    }

    public static void logVerboseMessage(String msg) {
        getDefaultLogger().verboseDefault(msg);
    }

    public static synchronized void setTag(String tag) {
        String normalized = normalizeTag(tag);
        // The default is replaced only when none exists, or when the trimmed tag is non-empty and
        // differs from the current one. So setTag("  ") keeps an existing default, but with no
        // default it creates a logger with an empty tag.
        if (defaultLogger == null || (!TagLogger.getTag(defaultLogger).equals(normalized) && !TextUtils.isEmpty(normalized))) {
            defaultLogger = new TagLogger(normalized);
        }
    }

    public static TagLogger getDefaultLogger() {
        // The null check sits outside any lock, but setTag is synchronized and keeps the logger
        // for an equal tag, so two racing first calls share one logger.
        if (defaultLogger == null) {
            setTag(StringCipher.decode(new byte[]{},50));
        }
        return defaultLogger;
    }

    public static synchronized void setDefaultLogger(TagLogger logger) {
        // A null argument is ignored and the current default stays.
        if (logger != null) {
            defaultLogger = logger;
        }
    }

    public static TagLogger getLogger(String tag) {
        String normalized = normalizeTag(tag);
        // The unlocked get serves the common hit. The second get under the lock keeps two threads
        // from storing different loggers for the same tag.
        TagLogger llog = loggers.get(normalized);
        if (llog == null) {
            synchronized (loggers) {
                if ((llog = loggers.get(normalized)) == null) {
                    llog = new TagLogger(normalized);
                    loggers.put(normalized, llog);
                }
            }
        }
        return llog;
    }

    @Deprecated
    public static int logTagged(String tag, String msg) {
        getDefaultLogger().infoFormat(StringCipher.decode(new byte[]{},29), tag, msg);
        return 0;
    }

    public static int logVerboseTagged(String tag, String msg) {
        getDefaultLogger().verboseFormat(StringCipher.decode(new byte[]{},49), tag, msg);
        return 0;
    }

    /**
     * The constructor is private, so only LogHelper builds these. Method names do not fix the
     * level: each chain ends at one wrapped call. For example, info reaches warn, warn reaches
     * info, and every xxxFormat method reaches verbose through infoDefault.
     */
    public static class TagLogger {
        private final MessageLogger mLogger;
        private final String tag;

        private TagLogger(final String tag) {
            super();
            this.tag = tag;
            this.mLogger = PrefixLogger.getInstance().createHolder(tag);
        }

        public static String getTag(TagLogger logger) {
            return logger.tag;
        }

        public void error(final String tag, final String message) {
            this.verboseThrowable(tag, message, null);
        }

        public void exception(final Throwable thr, final String format, final Object... args) {
            final String str = String.format(format, args);
            this.mLogger.error("", str, thr);
        }

        public void warn(final String tag, final String message) {
            this.warnThrowable(tag, message, null);
        }

        public void warnWithThrowable(final String tag, final String message, final Throwable t) {
            this.mLogger.verbose(tag, message, t);
        }

        public void verboseThrowable(final String tag, final String message, final Throwable t) {
            this.mLogger.debug(tag, message, t);
        }

        public void debugThrowable(final String tag, final String message, final Throwable t) {
            this.mLogger.error(tag, message, t);
        }

        public void verboseFormat(final String format, final Object... args) {
            this.infoDefault(String.format(format, args));
        }

        public void errorTagged(final String tag, final String message) {
            this.errorThrowable(tag, message, null);
        }

        public void info(final String message) {
            // Passes an empty tag; the wrapped logger got its tag from createHolder at
            // construction.
            this.errorTagged("", message);
        }

        public void debug(final String tag, final String message) {
            this.warnWithThrowable(tag, message, null);
        }

        public void debugFormat(final String format, final Object... args) {
            this.infoDefault(String.format(format, args));
        }

        public void errorFormat(final String format, final Object... args) {
            this.infoDefault(String.format(format, args));
        }

        public void warnDefault(final String message) {
            this.warn("", message);
        }

        public void debugTagged(final String tag, final String message) {
            this.debugThrowable(tag, message, null);
        }

        public void infoFormat(final String format, final Object... args) {
            this.infoDefault(String.format(format, args));
        }

        public void warnFormat(final String format, final Object... args) {
            this.infoDefault(String.format(format, args));
        }

        public void warnThrowable(final String tag, final String message, final Throwable t) {
            this.mLogger.info(tag, message, t);
        }

        public void errorThrowable(final String tag, final String message, final Throwable t) {
            this.mLogger.warn(tag, message, t);
        }

        public void infoDefault(final String message) {
            this.debug("", message);
        }

        public void verboseDefault(final String message) {
            this.error("", message);
        }

        public void debugDefault(final String message) {
            this.debugTagged("", message);
        }
    }
}
