/*
 * Home-screen widget that shows a single red-pack image and, when tapped, launches an activity of
 * this app with extras marking it as a widget launch. onUpdate builds one shared RemoteViews and
 * updateWidget wires its click PendingIntent and pushes it to the first widget id. The enable,
 * disable and delete callbacks keep a stored widget count and send tracking events. onReceive lets
 * the base class dispatch first, then applies a one-second throttle to its own logging using a
 * static timestamp.
 */
package com.elvarel.entry;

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
import app.widget.util.ProcessHelper;
import app.widget.util.WidgetHelper;
import app.widget.tracking.WidgetTracker;

public class RedPackWidgetProvider extends AppWidgetProvider {
    public static String TAG = "RedPackWidget";
    /**
     * Shared by every receiver instance in the process; holds the time of the last broadcast that
     * passed the one-second throttle.
     */
    public static long lastReceiveTime = 0;

    /**
     * Looks for an activity in the package that handles ACTION_MAIN with CATEGORY_INFO, and only
     * if none is found retries with CATEGORY_LAUNCHER. Returns the class name of the first match,
     * or null when neither query finds one.
     */
    public static String findLauncherActivity(Context context, String packageName) {
        // 尝试查找启动Activity
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_INFO);
        intent.setPackage(packageName);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        if (resolveInfos == null || resolveInfos.size() <= 0) {
            intent.removeCategory(Intent.CATEGORY_INFO);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            resolveInfos = packageManager.queryIntentActivities(intent, 0);
        }
        if (resolveInfos != null && resolveInfos.size() > 0) {// 有则取第一个
            return resolveInfos.get(0).activityInfo.name; //找到Activity后返回
        }
        return null;
    }

    /**
     * Static so that one RemoteViews object is reused across updates for the life of the process;
     * ensureRemoteViews fills it on first use.
     */
    public static RemoteViews remoteViews;

    /**
     * Must run before updateWidget, which reads remoteViews to set the click handler.
     */
    public final void ensureRemoteViews(Context mContext) {
        if(remoteViews == null){
            LogUtils.debugTagged(TAG, "createRemoteViews");
            remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.widget_red_pack);
        }
    }

    public final void updateWidget(Context mContext, AppWidgetManager appWidgetManager, int[] appWidgetIds){
        Random random = new Random();
        int num = random.nextInt(9);
        String widget_style = MmkvStore.getString4("widget_style","");
        if(remoteViews != null) {
            remoteViews.setImageViewResource(R.id.widget_image, R.drawable.ic_red_pack);
            LogUtils.debugTagged(ProcessHelper.TAG, "WidgetHelper setImageViewResource : " + WidgetHelper.iconRes);
        }
        // Appends the first widget id and the icon resource to the stored list, so the value grows
        // with each update; for example an empty value and id 7 become ",7_" followed by the icon
        // resource.
        widget_style += "," + appWidgetIds[0] + "_" + WidgetHelper.iconRes;
        MmkvStore.putString2("widget_style", widget_style);
        LogUtils.debugTagged(ProcessHelper.TAG, "WidgetHelper.drawable : " + WidgetHelper.iconRes);
        try {
            // Prefers the activity class held by ProcessHelper and otherwise asks the package
            // manager. If neither yields a loadable class, Class.forName throws and the catch
            // below ends the update with no click handler and no push.
            String clzz2 = ProcessHelper.activityClass != null ? ProcessHelper.activityClass.getName() : findLauncherActivity(mContext, mContext.getPackageName());
            Class<?> classz = Class.forName(clzz2);
            Intent intent = new Intent(mContext, classz);
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(mContext.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent;
            // Above API 30 the intent is made immutable; on older versions FLAG_UPDATE_CURRENT
            // replaces the extras of an existing PendingIntent. The widget image id doubles as the
            // request code.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                pendingIntent = PendingIntent.getActivity(mContext, R.id.widget_image, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(mContext, R.id.widget_image, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            remoteViews.setOnClickPendingIntent(R.id.widget_image, pendingIntent);

            // Only the first widget id is updated, even when the system passes several.
            if(appWidgetIds.length > 0){
                int appWidgetId = appWidgetIds[0]; // 假设只有一个 App Widget 实例
                LogUtils.debugTagged(ProcessHelper.TAG, "widgetId: " + appWidgetId);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onUpdate(Context mContext, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(mContext, appWidgetManager, appWidgetIds);
        LogUtils.debugTagged(TAG, "onUpdate");

        // Skips all work if the system passes a null manager or id array.
        if(appWidgetManager != null && appWidgetIds != null) {
            ensureRemoteViews(mContext);

            updateWidget(mContext, appWidgetManager, appWidgetIds);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        if (ProcessHelper.widgetEventNames != null) {
            ProcessHelper.trackNavigation(context, WidgetTracker.EventNames.widgetRemovedAction, ProcessHelper.widgetEventNames.deletePage);
        }
        String widget_style = MmkvStore.getString4("widget_style","");
        LogUtils.debugTagged(TAG, "onDeleted");
        // The event codes differ from onEnabled: 8 here for removal, 7 there for addition.
        WidgetTracker.trackWidgetTrigger(context, "3", 8);
        WidgetTracker.trackBehavior(context, WidgetTracker.EventNames.widgetRemovedAction);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        LogUtils.debugTagged(TAG, "widget onDisabled");
        // Track the number of enabled widgets
        String file = "";
        String key = "widget_num";
        int diff = -1;
        // The count is read with a default of 0 and moved by diff, so after one onEnabled and this
        // call it returns to 0. Android sends onEnabled for the first instance and onDisabled for
        // the last, so this tracks whether any widget is present rather than how many.
        int num = PreferencesHelper.getInt(file, key, 0) + diff;
        PreferencesHelper.putInt(file, key, num);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        LogUtils.debugTagged(TAG, "widget onEnabled");
        // Track the number of enabled widgets
        String file = "";
        String key = "widget_num";
        int diff = 1;
        int num = PreferencesHelper.getInt(file, key, 0) + diff;
        PreferencesHelper.putInt(file, key, num);

        if (ProcessHelper.widgetEventNames != null) {
            ProcessHelper.trackNavigation(context, "widgetAdd", ProcessHelper.widgetEventNames.pageId);
        }
        WidgetTracker.trackWidgetTrigger(context, "3", 7);
        WidgetTracker.trackBehavior(context, WidgetTracker.EventNames.widgetAddAction);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class has already dispatched update, enable, disable and delete broadcasts to
        // the callbacks above before any check below runs.
        super.onReceive(context, intent);
        LogUtils.debugTagged(ProcessHelper.TAG, "ddd" + intent.getAction());
        // Delete and disable broadcasts return here, so they never touch the throttle timestamp.
        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction()) || AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            return;
        }
        if (intent != null) {
            String actionType = intent.getStringExtra("actionType");
            String lauchType = intent.getStringExtra("launchType");
            String showType = intent.getStringExtra("showType");
            LogUtils.debugTagged(ProcessHelper.TAG, "actionType : " + actionType);
            LogUtils.debugTagged(ProcessHelper.TAG, "lauchType : " + lauchType);
            LogUtils.debugTagged(ProcessHelper.TAG, "showType : " + showType);
        }
        // With an accepted broadcast at 1000 ms, one at 1500 ms is dropped without moving the
        // timestamp, and one at 2100 ms passes because 1100 is at least 1000.
        if(System.currentTimeMillis() - lastReceiveTime < 1000){
            // Ignore broadcasts repeated within one second
            return;
        }
        lastReceiveTime = System.currentTimeMillis();
        LogUtils.debugTagged(TAG, "onReceive");
    }

}
