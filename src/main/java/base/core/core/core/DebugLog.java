/*
 * Passes the tag and message unchanged to LogUtils.logDebug; the private constructor keeps the
 * class static-only.
 */
package base.core.core.core;

import app.storage.LogUtils;

/** Ad-side debug log line (tag, message), written through the app's log. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String msg) {
        LogUtils.logDebug(tag, msg);
    }
}
