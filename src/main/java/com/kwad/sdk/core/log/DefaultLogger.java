/*
 * Writes log calls to LogHelper when LogManager.enabled is set, with d, v and printStackTraceOnly
 * also needing DebugFlags.debug. The three-argument v and w skip both flags: v always logs and w
 * logs only when appInfo is true.
 */
package com.kwad.sdk.core.log;

import com.kwad.sdk.core.log.api.LogSink;
import app.sdk.core.common.base.logbackend.LogHelper;

public final class DefaultLogger implements LogSink {
    @Override
    public final void d(String tag, String msg) {
        if (LogManager.enabled && DebugFlags.debug) {
            LogHelper.logTagged(tag, msg);
        }
    }

    @Override
    public final void e(String tag, String msg) {
        if (LogManager.enabled) {
            LogHelper.logTrace(tag, msg);
        }
    }

    @Override
    public final void i(String tag, String msg) {
        if (LogManager.enabled) {
            LogHelper.logWarning(tag, msg);
        }
    }

    @Override
    public final void printStackTraceOnly(Throwable t) {
        if (LogManager.enabled) {
            if (DebugFlags.debug && t != null) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public final void v(String tag, String msg) {
        if (LogManager.enabled && DebugFlags.debug) {
            LogHelper.logNotice(tag, msg);
        }
    }

    @Override
    public final void w(String tag, String msg) {
        if (LogManager.enabled) {
            LogHelper.logVerbose(tag, msg);
        }
    }

    @Override
    public final void v(String tag, String msg, boolean appInfo) {
        // LogManager.verboseLocated arrives here, so its messages are written whatever
        // LogManager.enabled holds.
        LogHelper.logNotice(tag, msg);
    }

    @Override
    public final void w(String tag, String msg, boolean appInfo) {
        // LogManager.w(tag, Throwable) passes DebugFlags.debug as appInfo, so its stack traces
        // appear only in debug builds.
        if (appInfo) {
            LogHelper.logVerbose(tag, msg);
        }
    }
}
