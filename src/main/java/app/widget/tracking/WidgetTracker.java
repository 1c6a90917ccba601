/*
 * Builds string-keyed parameter maps from widget add, launch, show and ad-load events and passes
 * each one to WidgetEventSender.instance.track under a fixed event name. Most methods follow the
 * same steps: check ProcessHelper.twClose, fill a fresh HashMap, then send. Two synchronized
 * methods share static timestamps, so each sends at most one show-success or launch-success event
 * per 5 seconds. trackHomePageLaunch reads extras from an Intent and dispatches them as common
 * parameters through EventDispatcher. When the mid_type extra is empty, it continues into
 * trackLaunchSuccess, which can dispatch common parameters again and can call
 * ProcessHelper.startProcess.
 */
package app.widget.tracking;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import app.message.ad.WidgetEventSender;
import app.sdk.analytics.EventDispatcher;
import app.storage.LogUtils;
import app.widget.util.ProcessHelper;
import app.widget.util.WidgetHelper;

/**
 * Static entry points that turn widget lifecycle and ad events into tracking events. Every method
 * does nothing when twClose is "1", and the WidgetEventSender event is dropped silently when
 * WidgetEventSender.instance is null.
 */
public class WidgetTracker {
    // Timestamps used to throttle repeated events to one per 5 seconds
    public static long lastShowTime = 0l;
    /**
     * Only trackLaunchSuccess sets this, and only after its twClose check passes; trackShowSuccess
     * sets lastShowTime before its twClose check.
     */
    public static long lastLaunchTime=0l;
    /**
     * Action-type strings held as non-final static fields, so they are read at call time rather
     * than inlined as compile-time constants.
     */
    public static class EventNames {
        public static String selfLaunchAction = "selfLaunch";
        public static String widgetAddAction = "widgetAdd";
        public static String widgetRemovedAction = "widgetRemoved";

    }


    /**
     * Sends $TW_add_widget with the given actionType and widgetId, a fixed showStyle of widget,
     * and hasWallper as "1" or "0" from WidgetHelper.isOwnWallpaper; a null argument is stored as
     * a null value, which HashMap permits.
     */
    public static void trackAddWidget(Context context, String actionType,String widgetId){
        if("1".equals(ProcessHelper.twClose)){
            LogUtils.debugTagged(ProcessHelper.logTag,"twClose is close");
            return;
        }
        if (WidgetEventSender.instance != null) {
            HashMap<String,String> params=new HashMap<>();
            params.put("actionType", actionType);
            params.put("showStyle", "widget");
            params.put("widgetID", widgetId);
            String hasWallper=  WidgetHelper.isOwnWallpaper(context)?"1":"0";
            params.put("hasWallper",hasWallper);
            WidgetEventSender.instance.track(context,"$TW_add_widget", params);
        }
    }

    /**
     * Sends the same keys as trackAddWidget under $TW_add_widget_sure, but without hasWallper, so
     * isOwnWallpaper is not queried here.
     */
    public static void trackAddWidgetSure(Context context, String actionType,String widgetId){
        if("1".equals(ProcessHelper.twClose)){
            LogUtils.debugTagged(ProcessHelper.logTag,"twClose is close");
            return;
        }
        if (WidgetEventSender.instance != null) {
            HashMap<String,String> params=new HashMap<>();
            params.put("actionType", actionType);
            params.put("showStyle", "widget");
            params.put("widgetID", widgetId);
            WidgetEventSender.instance.track(context,"$TW_add_widget_sure", params);
        }
    }


    /**
     * Sends $TW_Behaivor carrying only actionType and hasWallper.
     */
    public static void trackBehavior(Context context, String actionType) {
        if("1".equals(ProcessHelper.twClose)){
            LogUtils.debugTagged(ProcessHelper.logTag,"twClose is close");
            return;
        }
        if (WidgetEventSender.instance != null) {
            HashMap<String, String> params=new HashMap<>();
            params.put("actionType", actionType);
            String hasWallper=  WidgetHelper.isOwnWallpaper(context)?"1":"0";
            params.put("hasWallper",hasWallper);
            WidgetEventSender.instance.track(context,"$TW_Behaivor", params);
        }

    }


    /**
     * Passes all four strings through unchanged and adds hasWallper; trackAnimationEnd builds the
     * same five keys.
     */
    public static void trackStartLaunch(Context context, String actionType,String launchType,String showStyle,String startType) {
        if("1".equals(ProcessHelper.twClose)){
            LogUtils.debugTagged(ProcessHelper.logTag,"twClose is close");
            return;
        }
        if (WidgetEventSender.instance != null) {
            HashMap<String, String> params=new HashMap<>();
            params.put("actionType", actionType);
            params.put("launchType", launchType);
            params.put("showStyle", showStyle);
            String hasWallper=  WidgetHelper.isOwnWallpaper(context)?"1":"0";
            params.put("hasWallper",hasWallper);
            params.put("startType",startType);
            WidgetEventSender.instance.track(context,"$TW_start_launch", params);
        }

    }


    /**
     * Sends the same map as trackStartLaunch under the event name $TW_Mid_AnimationEnd, with no
     * throttling.
     */
    public static void trackAnimationEnd(Context context, String actionType,String launchType,String showStyle,String startType) {
        if("1".equals(ProcessHelper.twClose)){
            LogUtils.debugTagged(ProcessHelper.logTag,"twClose is close");
            return;
        }
        if (WidgetEventSender.instance != null) {
            HashMap<String, String> params=new HashMap<>();
            params.put("actionType", actionType);
            params.put("launchType", launchType);
            params.put("startType",startType);
            params.put("showStyle", showStyle);
            String hasWallper=  WidgetHelper.isOwnWallpaper(context)?"1":"0";
            params.put("hasWallper",hasWallper);
            WidgetEventSender.instance.track(context,"$TW_Mid_AnimationEnd", params);
        }
    }

    /**
     * A call within 5000 ms of the last accepted call returns with nothing sent. For example,
     * after calls at t=0 and t=4999 ms the second is dropped, while one at t=5000 passes because
     * 5000 < 5000 is false. Because lastShowTime is updated before the twClose check, a call made
     * while twClose is "1" still starts a new 5-second window.
     */
    public static synchronized void trackShowSuccess(Context context, String actionType,String showStyle,String launchType,boolean isAdAppear ) {
        if(System.currentTimeMillis()-lastShowTime<5*1000){
            return;
        }
        lastShowTime = System.currentTimeMillis();
        if("1".equals(ProcessHelper.twClose)){
            LogUtils.debugTagged(ProcessHelper.logTag,"twClose is close");
            return;
        }
        if (WidgetEventSender.instance != null) {
            HashMap<String, String> params=new HashMap<>();
            params.put("actionType", actionType);
            params.put("showStyle", showStyle);
            params.put("launchType",launchType);
            String hasWallper=  WidgetHelper.isOwnWallpaper(context)?"1":"0";
            params.put("hasWallper",hasWallper);
            // hasAd holds the boolean as text, "true" or "false", unlike hasWallper, which uses
            // "1" or "0".
            params.put("hasAd",""+isAdAppear);
            WidgetEventSender.instance.track(context,"$TW_show_success", params);
        }

    }
    /**
     * Sends $TW_show_fail; the showStyle argument is stored under the launchType key and cause
     * under failName.
     */
    public static void trackShowFail(Context context, String actionType,String showStyle,String cause ) {
        if("1".equals(ProcessHelper.twClose)){
            LogUtils.debugTagged(ProcessHelper.logTag,"twClose is close");
            return;
        }
        if (WidgetEventSender.instance != null) {
            HashMap<String, String> params=new HashMap<>();
            params.put("actionType", actionType);
            params.put("launchType",showStyle);
            params.put("failName",cause);
            WidgetEventSender.instance.track(context,"$TW_show_fail", params);
        }

    }

    /**
     * duration is the time argument as decimal text, so 1500 becomes "1500"; showStyle fills both
     * the launchType and code keys.
     */
    public static void trackLoadAdFail(Context context,long time,String interval_id,String load_type,String actionType ,String showStyle) {
        if("1".equals(ProcessHelper.twClose)){
            LogUtils.debugTagged(ProcessHelper.logTag,"twClose is close");
            return;
        }
        if (WidgetEventSender.instance != null) {
            HashMap<String, String> params=new HashMap<>();
            params.put("duration",time+"");
            params.put("actionType",actionType);
            params.put("launchType",showStyle);
            params.put("code",showStyle);
            WidgetEventSender.instance.track(context,"$TW_loadad_fail", params);
        }

    }

    /**
     * Sends $TW_loadad_success with duration, actionType, and showStyle under launchType.
     */
    public static void trackLoadAdSuccess(Context context,long time,String actionType,String showStyle) {
        if("1".equals(ProcessHelper.twClose)){
            LogUtils.debugTagged(ProcessHelper.logTag,"twClose is close");
            return;
        }
        if (WidgetEventSender.instance != null) {
            HashMap<String, String> params=new HashMap<>();
            params.put("duration",time+"");
            params.put("actionType",actionType);
            params.put("launchType",showStyle);
            WidgetEventSender.instance.track(context,"$TW_loadad_success", params);
        }

    }
    /**
     * Sends $TW_loadad_timeout with actionType and showStyle under launchType, and no duration.
     */
    public static void trackLoadAdTimeout(Context context,String actionType,String showStyle) {
        if("1".equals(ProcessHelper.twClose)){
            LogUtils.debugTagged(ProcessHelper.logTag,"twClose is close");
            return;
        }
        if (WidgetEventSender.instance != null) {
            HashMap<String, String> params=new HashMap<>();
            params.put("actionType",actionType);
            params.put("launchType",showStyle);
            WidgetEventSender.instance.track(context,"$TW_loadad_timeout", params);
        }

    }
    /**
     * Sends $TW_init_succ with twSid and twConfig exactly as given.
     */
    public static void trackTwInit(Context context,String twSid,String twConfig) {
        if("1".equals(ProcessHelper.twClose)){
            LogUtils.debugTagged(ProcessHelper.logTag,"twClose is close");
            return;
        }
        if (WidgetEventSender.instance != null) {
            HashMap<String,String> params=new HashMap<>();
            params.put("twSid",twSid);
            params.put("twConfig",twConfig);
            WidgetEventSender.instance.track(context,"$TW_init_succ", params);
        }
    }

    /**
     * Uses the sdk_widget_trigger event name and a snake_case action_type key, unlike the $TW_
     * events; flag is sent as decimal text, so 3 becomes "3".
     */
    public static void trackWidgetTrigger(Context context,String actionType,int flag){

        if ("1".equals(ProcessHelper.twClose)) {
            LogUtils.debugTagged(ProcessHelper.logTag, "twClose is close");
            return;
        }
        if (WidgetEventSender.instance != null) {
            HashMap<String,String> params=new HashMap<>();

            params.put("action_type",actionType);
            params.put("flag",flag+"");
            WidgetEventSender.instance.track(context,"sdk_widget_trigger", params);
        }

    }

    /**
     * The twClose check runs before the throttle, so closed calls never touch lastLaunchTime. Once
     * the throttle passes, lastLaunchTime is set even when no sender instance exists.
     */
    public static synchronized void trackLaunchSuccess(Context context,String actionType,String lauchType,String showStyle,String startType) {
        if ("1".equals(ProcessHelper.twClose)) {
            LogUtils.debugTagged(ProcessHelper.logTag, "twClose is close");
            return;
        }
        // If the last accepted call was at 10000 ms, a call at 14000 ms is dropped and logged, and
        // one at 15000 ms passes.
        if(System.currentTimeMillis()-lastLaunchTime<5*1000){
            LogUtils.debugTagged(ProcessHelper.logTag,"addTWLaunactivitySuccess too fast 5000");
            return;
        }
        lastLaunchTime = System.currentTimeMillis();

        if (WidgetEventSender.instance != null) {
            HashMap<String,String> params=new HashMap<>();
            params.put("actionType", actionType);
            params.put("launchType", lauchType);
            // When startType is null or empty it is left out of the map rather than stored.
            if(!TextUtils.isEmpty(startType)) {
                params.put("startType", startType);
            }
            params.put("showStyle", showStyle);
            String hasWallper=  WidgetHelper.isOwnWallpaper(context)?"1":"0";
            params.put("hasWallper",hasWallper);
            WidgetEventSender.instance.track(context,"$TW_launch_activity_success", params);
        }
        // This does not depend on WidgetEventSender.instance, so it runs even when the event above was
        // dropped.
        if (ProcessHelper.shareLaunchParams) {
            // Common parameters use tw_-prefixed keys except hasWallper, and values are typed
            // Object to suit EventDispatcher.trackCommonParameter.
            HashMap<String, Object> params = new HashMap<>();
            params.put("tw_actionType", actionType);
            params.put("tw_launchType", lauchType);
            params.put("tw_showStyle", showStyle);
            String hasWallper = WidgetHelper.isOwnWallpaper(context) ? "1" : "0";
            params.put("hasWallper", hasWallper);
            if (!TextUtils.isEmpty(startType)) {
                params.put("tw_startType", startType);
            }
            EventDispatcher.getInstance().trackCommonParameter(params);
        }
        LogUtils.debugTagged(ProcessHelper.logTag,"addTWLaunactivitySuccess");

        // ProcessHelper.startProcess is called with an empty string only for the launch types
        // penddingIntent, wapper_launch, direct_launch and jump_launch. It is reached whether or
        // not the event or common parameters were sent, but not when the call was closed or
        // throttled.
        if(!TextUtils.isEmpty(lauchType) && ("penddingIntent".equals(lauchType) || "wapper_launch".equals(lauchType) || "direct_launch".equals(lauchType) || "jump_launch".equals(lauchType))){
            ProcessHelper.startProcess("");
        }

    }



    /**
     * Logs before the twClose check, so this first debug line appears even when tracking is
     * closed; a null intent ends the method with nothing sent.
     */
    public static void trackHomePageLaunch(Context context, Intent intent){
        LogUtils.debugTagged(ProcessHelper.logTag,"addTWHomePageLaunch");
        if ("1".equals(ProcessHelper.twClose)) {
            LogUtils.debugTagged(ProcessHelper.logTag, "twClose is close");
            return;
        }
        if(intent!=null){
            LogUtils.debugTagged(ProcessHelper.logTag,"addTWHomePageLaunch 1");
            // getStringExtra returns null for missing extras. Those nulls are stored as values,
            // except startType, which is dropped when empty.
            String actionType = intent.getStringExtra("actionType");
            String launchTye = intent.getStringExtra("launchType");
            String showType = intent.getStringExtra("showType");
            String formMid = intent.getStringExtra("mid_type");
            String startType = intent.getStringExtra("startType");
            HashMap<String, Object> params = new HashMap<>();
            params.put("tw_actionType", actionType);
            params.put("tw_launchType", launchTye);
            params.put("tw_showStyle", showType);
            String hasWallper = WidgetHelper.isOwnWallpaper(context) ? "1" : "0";
            params.put("hasWallper", hasWallper);
            if (!TextUtils.isEmpty(startType)) {
                params.put("tw_startType", startType);
            }
            // Common parameters are dispatched here whatever mid_type holds. When
            // trackLaunchSuccess runs below, shareLaunchParams is set and the call is not throttled, the
            // same keys are dispatched a second time.
            EventDispatcher.getInstance().trackCommonParameter(params);
            LogUtils.debugTagged(ProcessHelper.logTag,"actionType : "+actionType+"lauchType : "+launchTye
                    +"showType: "+showType+"formMid: "+formMid+"startType : "+startType);
            // An empty or absent mid_type continues into trackLaunchSuccess, with showType passed
            // as its showStyle; any non-empty mid_type stops after the common parameters are sent.
            if(TextUtils.isEmpty(formMid)) {
                LogUtils.debugTagged(ProcessHelper.logTag,"addTWHomePageLaunch 2");
                trackLaunchSuccess(context, actionType, launchTye, showType, startType);
            }

        }
    }
}
