/*
 * Static helpers for the reporting code: a single worker thread that runs Tasks one after another,
 * quiet close and disconnect helpers, a tagged logger, a list emptiness check and a rounded
 * reciprocal.
 */
package com.kwad.sdk.report;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.codec.text.TextDecoder;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.databinding.LogBackend;

import shield.strings.codec.runtime.core.StringDecoder;

public final class StrategyUtils {

    private static final AtomicInteger threadCounter = new AtomicInteger(1);
    /**
     * One thread and an unbounded queue, so tasks run strictly one at a time in submission order,
     * and the queue never fills up.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            final ThreadGroup group = Thread.currentThread().getThreadGroup();
            final StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 225));
            builder.append(threadCounter.getAndIncrement());
            final String threadName = builder.toString();
            // Threads join the creating thread's group and get a numbered name; a stack size of 0
            // leaves the size to the VM.
            Thread thread = new Thread(group, runnable, threadName, 0L);
            // Forced non-daemon, so the worker does not inherit daemon status from the thread that
            // created it.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            return thread;
        }
    });
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());


    public static void disconnect2(URLConnection conn) {
        try {
            // Only an HttpURLConnection is disconnected; any error during disconnect is ignored.
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        } catch (Throwable ignored) {
        }
    }


    public static boolean isEmptyList(@Nullable List<?> list) {
        return list == null || list.isEmpty();
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is skipped and any failure from close is swallowed.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }



    public static void writeLog(String tag, String msg) {
        // The tag gets a decoded prefix and the message a decoded suffix before both go to the log
        // backend.
        LogBackend.LogHelper.logTagged(prefixTag(tag), suffixMessage(msg));
    }

    private static String prefixTag(String tag) {
        return new StringBuilder(TextDecoder.decode(new byte[]{}, 106)).append(tag).toString();
    }

    private static String suffixMessage(String message) {
        return message + StringDecoder.decode(new byte[]{}, 176) + emptySuffix();
    }

    private static String emptySuffix() {
        return "";
    }


    public static double reciprocal(double d) {
        // Divides 1 by d at scale 0 with HALF_UP, so the result is always whole: d = 0.4 gives
        // 2.5, rounded to 3. d = 0 makes BigDecimal throw ArithmeticException.
        return new BigDecimal(Double.toString(1))
                .divide(new BigDecimal(Double.toString(d)), 0, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Both hooks have empty bodies, so the debug and error calls in StrategyManager have no
     * effect.
     */
    public static void logDebug() {
    }

    public static void onError() {
    }

    public static AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    public static void execute(Task task) {
        // Tasks from every caller share the one worker thread, so a slow task delays all later
        // matching.
        executor.execute(task);
    }
}
