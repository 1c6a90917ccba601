/*
 * App-widget provider that shows one fixed image, opens the app's launch activity with widget
 * extras when tapped, and records add and remove events. onUpdate creates a process-wide
 * RemoteViews once, then updateWidgetViews sets its image and click PendingIntent and pushes it to
 * the first widget id. onEnabled and onDisabled keep a counter in preferences, and onEnabled
 * records lastEnabledTime. onReceive initialises PreferencesHelper before the base class
 * dispatches to these callbacks.
 */
package com.velraria;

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

import app.widget.util.WidgetHelper;
import app.widget.util.ProcessHelper;
import app.widget.tracking.WidgetTracker;
import app.storage.MmkvStore;
import app.storage.PreferencesHelper;
import app.storage.LogUtils;

/**
 * Implementation of App Widget functionality.
 */
public class RedPackWidget extends AppWidgetProvider {

    public static String LOG_TAG = "RedPackWidget";

    /**
     * Static, so it is shared across provider instances in the process; ensureRemoteViews creates
     * it and updateWidgetViews fills it in.
     */
    public static RemoteViews remoteViews;

    /**
     * Wall-clock milliseconds of the last onEnabled in this process; it stays 0 until then.
     */
    public static long lastEnabledTime = 0;

    /**
     * Queries CATEGORY_INFO activities of the package first, then LAUNCHER activities, and returns
     * the class name of the first match, or null if neither query finds one.
     */
    public static String findActivityName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_INFO);
        intent.setPackage(packageName);
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        //通过 LAUNCHER 查找
        if (resolveInfoList == null || resolveInfoList.size() <= 0) {
            // INFO is removed so the second query matches on LAUNCHER alone instead of needing
            // both categories.
            intent.removeCategory(Intent.CATEGORY_INFO);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        }

        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            ResolveInfo launcherActivity = resolveInfoList.get(0);
            return launcherActivity.activityInfo.name;
        }
        return null;

    }

    public final void updateWidgetViews(Context context, AppWidgetManager appWidgetManager,
                                   int[] appWidgetIds){
        //设置红包UI
        Random random = new Random();
        int showRandomNum=random.nextInt(9);
        String showStyle = MmkvStore.getString("widget_style","");
        if(remoteViews!=null){
            remoteViews.setImageViewResource(R.id.uut,R.drawable.acz);

            LogUtils.debugTagged(ProcessHelper.LOG_TAG,"WidgetHelper setImageViewResource : "+WidgetHelper.iconRes );
        }
        // Appends ",<id>_<iconRes>" on every update, so the stored string keeps growing.
        // appWidgetIds must not be empty, because index 0 is read here outside the try block.
        showStyle+=","+appWidgetIds[0]+"_"+WidgetHelper.iconRes;

        MmkvStore.putString("widget_style",showStyle);

        LogUtils.debugTagged(ProcessHelper.LOG_TAG,"WidgetHelper.drawable : "+WidgetHelper.iconRes );

        Class<?> cls = null;
        //常规，磁贴
        try {
            // The ProcessHelper class is preferred. A null name from findActivityName makes
            // Class.forName throw; the exception is caught below, and the widget then gets no
            // click handler.
            if(ProcessHelper.launcherClass!=null){
                cls = Class.forName(ProcessHelper.launcherClass.getName());
            }else{
                cls = Class.forName(findActivityName(context,context.getPackageName()));
            }
            Intent intent = new Intent(context, cls);
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent pi;
            // 创建一个PendingIntent
            // android 12 适配
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                pi = PendingIntent.getActivity(context, R.id.uut, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pi = PendingIntent.getActivity(context, R.id.uut, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // 为widget设置点击事件
            remoteViews.setOnClickPendingIntent(R.id.uut, pi);

            // Only the first widget id receives the views; any other ids are left as they are.
            if (appWidgetIds.length > 0) {
                int widgetId = appWidgetIds[0];
                LogUtils.debugTagged(ProcessHelper.LOG_TAG,"widgetId: " +widgetId);
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            }
        } catch (Exception e) {

        }
    }

    public final void ensureRemoteViews(Context context){
        // Created lazily, at most once per process, until the process dies.
        if(remoteViews==null){
            LogUtils.debugTagged(LOG_TAG,"createRemoteViews");
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.aqv);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtils.debugTagged(LOG_TAG,"onUpdate");
        // A null manager or id array skips the update entirely.
        if(appWidgetManager!=null && appWidgetIds!=null){
            ensureRemoteViews(context);
            updateWidgetViews(context,appWidgetManager,appWidgetIds);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Read, add one, write back. The framework calls onEnabled when the first instance is
        // placed and onDisabled when the last one is removed.
        PreferencesHelper.putInt("","widget_num",PreferencesHelper.getInt("","widget_num",0)+1);
        lastEnabledTime = System.currentTimeMillis();
        LogUtils.debugTagged(LOG_TAG,"onReceive");
        if (ProcessHelper.info!=null) {
            ProcessHelper.reportWidgetEvent(context,"widgetAdd",ProcessHelper.info.versionName); //创建成功 上报事件
        }

        WidgetTracker.trackWidgetTrigger(context,"3", 7);
        // The cast null only selects the type, so this field access succeeds only when
        // widgetAddAction is a static member.
        WidgetTracker.trackBehavior(context, ((WidgetTracker.EventNames) null).widgetAddAction);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        PreferencesHelper.putInt("","widget_num",PreferencesHelper.getInt("","widget_num",0)-1);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        if (ProcessHelper.info!=null) {
            ProcessHelper.reportWidgetEvent(context,((WidgetTracker.EventNames) null).widgetRemovedAction,ProcessHelper.info.packageName); //删除成功 上报事件
        }
        String showStyle = MmkvStore.getString("widget_style","");
        LogUtils.debugTagged(LOG_TAG,"onDeleted");

        WidgetTracker.trackWidgetTrigger(context,"3",8);
        WidgetTracker.trackBehavior(context,((WidgetTracker.EventNames) null).widgetRemovedAction);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before super.onReceive because the base class dispatches to onEnabled, onDisabled
        // and the other callbacks, which use PreferencesHelper.
        PreferencesHelper.init(context);
        super.onReceive(context, intent);
        LogUtils.debugTagged(ProcessHelper.LOG_TAG,"ddd"+intent.getAction());
        // Delete and disable broadcasts have already been handled by the base class, so the extras
        // logging below is skipped for them.
        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction()) || AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            return;
        }

        //启动功
        if (intent!= null) {
            // The three widget extras are only read and logged here; nothing else uses them.
            String actionType= intent.getStringExtra("actionType");  //行为
            String launchType = intent.getStringExtra("launchType"); //启动方式
            String showType = intent.getStringExtra("showType");   //展示方式
            LogUtils.debugTagged(ProcessHelper.LOG_TAG,"actionType : "+actionType);
            LogUtils.debugTagged(ProcessHelper.LOG_TAG,"lauchType : "+launchType);
            LogUtils.debugTagged(ProcessHelper.LOG_TAG,"showType : "+showType);
        }

        if (System.currentTimeMillis() - lastEnabledTime < 1000) {
        }

    }
}
