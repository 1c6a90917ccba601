/*
 * Keeps a start time and the last stage in static fields and forwards events to EventDispatcher,
 * using the application AppManager requires. startTime is set when the class loads and reset on
 * stage 0, so until stage 0 is reported it holds the class-load time.
 */
package analytics.report.net.config;

import java.util.HashMap;
import java.util.Map;

import app.lifecycle2.AppManager;
import app.sdk.analytics.EventDispatcher;

/**
 * Start-up stage and event statistics: SdkBootstrap reports stage 0 when the application
 * attaches its base context (the start time) and stage 1 on create; events go to the
 * analytics dispatcher.
 */
public final class StatsReporter {

    private static long startTime = System.currentTimeMillis();
    /**
     * Overwritten on every call with no check on the order of stages, unlike
     * EventReportHelper.reportLevel.
     */
    private static int level;

    private StatsReporter() {
    }

    public static void reportLevel(int stage) {
        if (stage == 0) {
            startTime = System.currentTimeMillis();
        }
        level = stage;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void reportEvent(String event) {
        EventDispatcher.getInstance().event(AppManager.Companion.requireApplication(), event);
    }

    public static void reportWithParams(String event, Map<String, String> params) {
        // Copies params into a new HashMap, so later changes to the caller's map are not seen; a
        // null map throws.
        EventDispatcher.getInstance().event(AppManager.Companion.requireApplication(), event, new HashMap<>(params));
    }
}
