/*
 * Home-screen widget provider with one image whose tap opens the app's launcher activity, carrying
 * widget-launch extras. On update it builds a shared static RemoteViews once, sets its image and
 * click intent, and pushes it to the first widget id. It also appends that id and the current icon
 * to a stored style string. Enabling and disabling adjust a stored widget count, adding and
 * deleting are reported to trackers, and other broadcasts are logged behind a one-second guard.
 */
package com.zallazo.widget;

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

import app.widget.tracking.WidgetTracker;
import app.widget.util.WidgetEventNames;
import app.widget.util.ProcessHelper;
import app.widget.util.WidgetHelper;
import app.storage.LogUtils;
import app.storage.MmkvStore;
import app.storage.PreferencesHelper;

public class RedPackWidgetProvider extends AppWidgetProvider {
    public static String TAG = "RedPackWidget";
    /**
     * Static because the system makes a new provider object for each broadcast. It is created by
     * ensureRemoteViews and must exist before pushWidgetUpdate sets the click intent on it.
     */
    public static RemoteViews remoteViews;
    /**
     * Time in epoch milliseconds of the last broadcast that passed the one-second guard in
     * onReceive. Zero means none has passed yet.
     */
    public static long lastReceiveTime = 0L;

    /***
     * 获取 启动的  activity的名称
     */
    public static String findLauncherActivityName(Context context,String pkgName) {
        PackageManager pm = context.getPackageManager();
        Intent iCategoryLauncher = new Intent(Intent.ACTION_MAIN);
        iCategoryLauncher.addCategory(Intent.CATEGORY_INFO);
        iCategoryLauncher.setPackage(pkgName);
        List<ResolveInfo> infos = pm.queryIntentActivities(iCategoryLauncher, 0);
        if (null == infos || infos.size() <= 0) {
            // Removes INFO before adding LAUNCHER so that the second query matches launcher
            // entries alone.
            iCategoryLauncher.removeCategory(Intent.CATEGORY_INFO);
            iCategoryLauncher.addCategory(Intent.CATEGORY_LAUNCHER);
            iCategoryLauncher.setPackage(pkgName);
            infos  = pm.queryIntentActivities(iCategoryLauncher, 0);
        }
        if (null == infos || infos.size() <= 0) {
            return null;
        }
        return infos.get(0).activityInfo.name;
    }

    public final void pushWidgetUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        Random random = new Random();
        int index = random.nextInt(9);
        // Previous style record, or empty if none has been stored yet.
        String widget_style =   MmkvStore.getString4("widget_style", "");
        if(remoteViews!=null){
            remoteViews.setImageViewResource(R.id.uut, R.drawable.olq);
            LogUtils.debugTagged(ProcessHelper.TAG,"WidgetHelper setImageViewResource : " + WidgetHelper.iconRes);
        }
        // Appends a comma, the first widget id, an underscore and the icon resource. For example,
        // an empty record with id 12 and icon 7 becomes ",12_7", and each update grows the string
        // further.
        MmkvStore.putString2("widget_style", widget_style + "," + appWidgetIds[0] + "_" + WidgetHelper.iconRes);
        LogUtils.debugTagged(ProcessHelper.TAG,"WidgetHelper.drawable : " + WidgetHelper.iconRes);
        try {
            // Prefers the activity class already set on ProcessHelper and falls back to a package
            // manager lookup only when that class is null.
            Class<?> launcherClass =  ProcessHelper.activityClass;
            String laungherActivityName = "";
            if (launcherClass == null) {
                laungherActivityName = findLauncherActivityName(context, context.getPackageName());
            } else {
                laungherActivityName = launcherClass.getName();
            }
            // If no launcher name was found, or the class can't be loaded, this throws. The catch
            // below then ends the update without pushing any views.
            Intent intent = new Intent(context, Class.forName(laungherActivityName));
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent;
            // Above Android 11, one of the mutability flags is required, so FLAG_IMMUTABLE is
            // used. Older versions use FLAG_UPDATE_CURRENT so these extras replace those of a
            // matching pending intent that already exists.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                pendingIntent = PendingIntent.getActivity(context, R.id.uut, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, R.id.uut, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            remoteViews.setOnClickPendingIntent(R.id.uut, pendingIntent);
            // Only the first widget id is updated, and any further ids in the array are left
            // alone.
            if (appWidgetIds.length > 0) {
                int widgetId = appWidgetIds[0];
                LogUtils.debugTagged(ProcessHelper.TAG,"widgetId: " + widgetId);
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            }
        } catch (Exception unused) {

        }

    }

    /**
     * Builds the shared views only once per process, and later calls reuse the same object.
     */
    public final void ensureRemoteViews(Context context) {
        if (remoteViews == null) {
            LogUtils.debugTagged(TAG, "createRemoteViews");
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.aqv);
        }
    }

    @Override
    public void onDeleted(Context context, int[] iArr) {
        // The tracking event is sent only when ProcessHelper holds event names.
        super.onDeleted(context, iArr);
        if (ProcessHelper.widgetEventNames != null) {
            ProcessHelper.trackEvent(context, WidgetTracker.EventNames.widgetRemovedAction, ProcessHelper.widgetEventNames.pageId);
        }
        MmkvStore.getString4("widget_style", "");
        LogUtils.debugTagged(TAG, "onDeleted");
        WidgetTracker.trackWidgetTrigger(context, "3", 8);
        WidgetTracker.trackBehavior(context, WidgetTracker.EventNames.widgetRemovedAction);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Lowers the stored widget count by one when the last instance of this widget goes away,
        // matching the increment in onEnabled.
        PreferencesHelper.putInt("", "widget_num", PreferencesHelper.getInt("", "widget_num", 0) - 1);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Raises the stored widget count by one when the first instance of this widget is added.
        PreferencesHelper.putInt("", "widget_num", PreferencesHelper.getInt("", "widget_num", 0) + 1);
        WidgetEventNames currentInstance = ProcessHelper.widgetEventNames;
        if (currentInstance != null) {
            ProcessHelper.trackEvent(context, "widgetAdd", currentInstance.pageName);
        }
        WidgetTracker.trackWidgetTrigger(context, "3", 7);
        WidgetTracker.trackBehavior(context, WidgetTracker.EventNames.widgetAddAction);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches standard widget broadcasts to onUpdate, onDeleted, onEnabled
        // and onDisabled here. The checks below therefore gate only logging.
        super.onReceive(context, intent);
        LogUtils.debugTagged(ProcessHelper.TAG,"ddd" + intent.getAction());
        // Deleted and disabled broadcasts return early, before their extras are logged or the time
        // guard is touched.
        if ("android.appwidget.action.APPWIDGET_DELETED".equals(intent.getAction()) || "android.appwidget.action.APPWIDGET_DISABLED".equals(intent.getAction())) {
            return;
        }
        if (intent != null) {
            String actionType = intent.getStringExtra("actionType");
            String launchType = intent.getStringExtra("launchType");
            String showType = intent.getStringExtra("showType");
            LogUtils.debugTagged(ProcessHelper.TAG,"actionType : " + actionType);
            LogUtils.debugTagged(ProcessHelper.TAG,"lauchType : " + launchType);
            LogUtils.debugTagged(ProcessHelper.TAG,"showType : " + showType);
        }
        // Broadcasts less than 1000 ms after the last accepted one stop here. For example, with
        // arrivals at 5000 and 5600 the second stops, while one at 6100 passes and resets the
        // time.
        if (System.currentTimeMillis() - lastReceiveTime < 1000) {
            return;
        }
        lastReceiveTime = System.currentTimeMillis();
        LogUtils.debugTagged(TAG, "onReceive");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        super.onUpdate(context, appWidgetManager, iArr);
        LogUtils.debugTagged(TAG, "onUpdate");
        // The shared views are created before pushing because pushWidgetUpdate uses them directly.
        if (appWidgetManager != null && iArr != null) {
            ensureRemoteViews(context);
            pushWidgetUpdate(context, appWidgetManager, iArr);
        }
    }
}
