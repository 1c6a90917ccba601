/*
 * Provides thin static wrappers around LogUtils. logDebug goes to LogUtils.logDebug, while logInfo
 * and debugMessage both go to LogUtils.debugMessage, so those two produce identical output.
 */
package ad.core.common.log.output;

import app.storage.LogUtils;

/** Log output of the GDT interstitial agent. */
public final class InterstitialLog {

    private InterstitialLog() {
    }

    public static void logDebug(String tag, String message) {
        LogUtils.logDebug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        LogUtils.debugMessage(tag, message);
    }

    public static void debugMessage(String tag, String message) {
        LogUtils.debugMessage(tag, message);
    }
}
