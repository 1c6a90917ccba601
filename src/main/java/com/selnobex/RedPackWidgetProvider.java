/*
 * Drives a home-screen widget from one shared RemoteViews built from the widget_red_pack layout.
 * onUpdate creates that view if needed, then updateWidgets sets its default image, wires a click
 * that opens the app's main or launcher activity with widget_launch extras, and pushes it to the
 * first widget id. onEnabled and onDisabled move a stored widget_num counter up or down, and
 * onEnabled and onDeleted send tracking events. onReceive logs the intent extras and rate-limits
 * its own log line through a static timestamp.
 */
package com.selnobex;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.RemoteViews;

import com.dkj.wfmrmfl.R;

import java.util.List;
import java.util.Random;

import app.storage.LogUtils;
import app.storage.MmkvStore;
import app.storage.PreferencesHelper;
import app.widget.tracking.WidgetTracker;
import app.widget.util.ProcessHelper;
import app.widget.util.WidgetHelper;

public class RedPackWidgetProvider extends AppWidgetProvider {
    public static String TAG = "RedPackWidget";

    /**
     * Static, so it is shared by every provider instance in the process; it is created once and
     * reused, and each update changes this same object.
     */
    public static RemoteViews widgetViews = null;
    /**
     * Time in milliseconds of the last broadcast that passed the throttle; starting at 0 lets the
     * first one through.
     */
    public static long lastReceiveTime = 0L;

    /**
     * appWidgetIds must be non-empty, since element 0 is read below outside the try; widgetViews
     * must already exist, which onUpdate ensures by calling createRemoteViews first.
     */
    public final void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        new Random().nextInt(9);
        String string = MmkvStore.getString("widget_style", "");
        if (widgetViews != null) {
            widgetViews.setImageViewResource(R.id.widget_image, R.drawable.widget_default_image);
            LogUtils.debugTagged(ProcessHelper.TAG, "WidgetHelper setImageViewResource : " + WidgetHelper.iconRes);

        }
        // Each call appends ",<firstId>_<iconRes>" to the stored widget_style, so the value grows
        // with every update; for example, "" with id 12 becomes ",12_" followed by the icon value.
        MmkvStore.putString("widget_style", string + "," + appWidgetIds[0] + "_" + WidgetHelper.iconRes);
        LogUtils.debugTagged(ProcessHelper.TAG, "WidgetHelper.drawable : " + WidgetHelper.iconRes);
        try {
            // Uses ProcessHelper.mainActivityClass if it is set, and otherwise the launcher
            // lookup; if the lookup returns null, Class.forName throws and the catch skips both
            // the click wiring and the widget update.
            Intent intent = new Intent(context, Class.forName(ProcessHelper.mainActivityClass != null ? ProcessHelper.mainActivityClass.getName() : getLauncherActivityName(context, context.getPackageName())));
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Above Android 11 the intent is made immutable; on older versions FLAG_UPDATE_CURRENT
            // refreshes the extras. The view id is used as the request code, so every update
            // reuses the same PendingIntent slot.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                widgetViews.setOnClickPendingIntent(R.id.widget_image, PendingIntent.getActivity(context, R.id.widget_image, intent, PendingIntent.FLAG_IMMUTABLE));
            } else {
                widgetViews.setOnClickPendingIntent(R.id.widget_image, PendingIntent.getActivity(context, R.id.widget_image, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
            // Only the first id is pushed, so any further ids in the array get no update from this
            // call.
            if (appWidgetIds.length > 0) {
                int j = appWidgetIds[0];
                LogUtils.debugTagged(ProcessHelper.TAG, "widgetId: " + j);
                appWidgetManager.updateAppWidget(j, widgetViews);
            }
        } catch (Exception e) {
        }

    }

    public final void createRemoteViews(Context context) {
        if (widgetViews == null) {
            LogUtils.debugTagged(RedPackWidgetProvider.TAG, "createRemoteViews");
            widgetViews = new RemoteViews(context.getPackageName(), R.layout.widget_red_pack);
        }
    }

    /**
     * Looks first for a MAIN activity in the INFO category, then falls back to LAUNCHER, and
     * returns the class name of the first match or null if neither query finds one.
     */
    public static String getLauncherActivityName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.INFO");
        intent.setPackage(packageName);
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        if (resolveInfos == null || resolveInfos.size() <= 0) {
            intent.removeCategory("android.intent.category.INFO");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setPackage(packageName);
            resolveInfos = pm.queryIntentActivities(intent, 0);
        }
        if (resolveInfos != null && resolveInfos.size() > 0) {
            return resolveInfos.get(0).activityInfo.name;
        }
        return null;
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        if (ProcessHelper.widgetEventNames != null) {
            ProcessHelper.sendWidgetEvent(context, WidgetTracker.EventNames.widgetRemovedAction, ProcessHelper.widgetEventNames.removedEventTag);
        }
        MmkvStore.getString("widget_style", "");
        LogUtils.debugTagged(TAG, "onDeleted");
        WidgetTracker.trackWidgetTrigger(context, "3", 8);
        WidgetTracker.trackBehavior(context, WidgetTracker.EventNames.widgetRemovedAction);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        PreferencesHelper.putInt("", "widget_num", PreferencesHelper.getInt("", "widget_num", 0) - 1);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        PreferencesHelper.putInt("", "widget_num", PreferencesHelper.getInt("", "widget_num", 0) + 1);
        if (ProcessHelper.widgetEventNames != null) {
            ProcessHelper.sendWidgetEvent(context, "widgetAdd", ProcessHelper.widgetEventNames.addedEventTag);
        }
        WidgetTracker.trackWidgetTrigger(context, "3", 7);
        WidgetTracker.trackBehavior(context, WidgetTracker.EventNames.widgetAddAction);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        LogUtils.debugTagged(ProcessHelper.TAG, "ddd" + intent.getAction());
        if ("android.appwidget.action.APPWIDGET_DELETED".equals(intent.getAction()) || "android.appwidget.action.APPWIDGET_DISABLED".equals(intent.getAction()))
            return;

        if (intent != null) {
            String stringExtra = intent.getStringExtra("actionType");
            String stringExtra2 = intent.getStringExtra("launchType");
            String stringExtra3 = intent.getStringExtra("showType");
            LogUtils.debugTagged(ProcessHelper.TAG, "actionType : " + stringExtra);
            LogUtils.debugTagged(ProcessHelper.TAG, "lauchType : " + stringExtra2);
            LogUtils.debugTagged(ProcessHelper.TAG, "showType : " + stringExtra3);
        }
        // Ignore broadcasts arriving within a second of the previous one
        if (System.currentTimeMillis() - lastReceiveTime < 1000) {
            return;
        }
        // The timestamp moves only when a broadcast is accepted: with the last at 1000, a
        // broadcast at 1600 is dropped and one at 2200 passes.
        lastReceiveTime = System.currentTimeMillis();
        LogUtils.debugTagged(TAG, "onReceive");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtils.debugTagged(TAG, "onUpdate");
        if (appWidgetManager != null && appWidgetIds != null) {
            createRemoteViews(context);
            updateWidgets(context, appWidgetManager, appWidgetIds);
        }
    }

}
