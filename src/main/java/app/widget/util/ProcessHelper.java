/*
 * Holds the widget flow's settings as public static fields that any code can set. Every widget
 * event is funnelled into WidgetTracker.trackAddWidget.
 */
package app.widget.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import app.widget.tracking.WidgetTracker;

/** Shared state of the widget flow: log tag, switches, launcher class and event forwarding. */
public class ProcessHelper {
    /**
     * The three tag fields start equal but are separate fields. Reassigning TAG later leaves
     * LOG_TAG and logTag unchanged.
     */
    public static String TAG = "RedPackWidget";
    public static String LOG_TAG = TAG;
    public static String logTag = TAG;

    /** "1" turns widget tracking off. */
    public static String twClose;
    /** Also hand launch parameters to the analytics common parameters. */
    public static boolean shareLaunchParams;

    /** Activity the widget opens; when null the widgets look up the launcher activity. */
    public static Class<?> launcherClass;
    public static Class<?> activityClass;
    public static Class<?> mainActivityClass;

    public static PackageInfo info;
    public static WidgetEventNames widgetEventNames;

    /**
     * trackEvent, trackNavigation and sendWidgetEvent all call this method. Each of them therefore
     * reports through the same tracker call, with the same three arguments.
     */
    public static void reportWidgetEvent(Context context, String action, String tag) {
        WidgetTracker.trackAddWidget(context, action, tag);
    }

    public static void trackEvent(Context context, String action, String tag) {
        reportWidgetEvent(context, action, tag);
    }

    public static void trackNavigation(Context context, String action, String tag) {
        reportWidgetEvent(context, action, tag);
    }

    public static void sendWidgetEvent(Context context, String action, String tag) {
        reportWidgetEvent(context, action, tag);
    }

    /** Marks the start of the app's work after a widget launch. */
    public static void startProcess(String from) {
        // Writes under logTag, so changing logTag alone moves this line to another tag.
        Log.d(logTag, "startProcess " + from);
    }
}
