/*
 * Wraps the analytics SDK so the app can report named events with a common set of device and
 * channel attributes. init configures the SDK once and records a start time; every reporting
 * method then builds an attribute map through buildTimingParams or buildBaseParams, and sendEvent
 * merges it again through buildEventParams before handing it to MobclickAgent. Timing values
 * depend on init having run, since startTimeMillis stays 0 until then. Crash reporting is set up
 * at the end of init, and reportMessage goes to AdManager instead of the analytics SDK.
 */
package com.midavio;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.kit.codec.StringCipher;
import com.velraria.DeviceInfo;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.crash.CrashReportClient;
import app.core.sdk.common.ads.AdManager;
import app.storage.LogUtils;
import app.storage.DeviceUtils;
import analytics.report.net.config.AdSdkManager;
import analytics.report.net.config.StatsReporter;
import app.lib.codec.text.strings.StringDecoder;

/**
 * 分析报告工具类
 * 这是一个静态工具类，提供事件上报功能
 *
 */
public class AnalyticsReporter {
    public static final String logTag = StringDecoder.decode(new byte[0], 207);
    /**
     * Set by init and read by buildTimingParams to measure milliseconds since initialisation.
     */
    private static long startTimeMillis = 0;
    private static boolean initialized = false;

    /**
     * Overwritten by trackEvent with the Wi-Fi SSID when the event name matches one specific name.
     */
    private static String cachedState = "";

    /**
     * 初始化分析报告工具
     * 配置UMeng SDK和崩溃报告组件
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // 避免重复初始化
        if (initialized) {
            return;
        }
        // The flag is set before any SDK call, so if a later step throws, a second init call still
        // returns early and does not retry.
        initialized = true;
        // 记录应用启动时间，用于计算事件时长
        startTimeMillis = System.currentTimeMillis();
        // 初始化游戏统计SDK
        UMGameAgent.init(context);
        String appKey = DeviceUtils.getMetaDataString(context, StringDecoder.decode(new byte[0], 181));
        String channel = DeviceUtils.getMetaDataString(context, StringDecoder.decode(new byte[0], 78));
        String deviceId = DeviceInfo.getDeviceId2();
        LogUtils.logDebug(StringCipher.decode(new byte[]{}, 90),
                StringCipher.decode(new byte[]{}, 48) + deviceId);
        // The stored device ID is passed to UMConfigure as its device-type argument slot's
        // neighbour, with 1 as the device type and the channel read from manifest metadata.
        UMConfigure.init(context, appKey, deviceId, 1, channel);
        // 正式环境关闭友盟日志，测试环境开启友盟日志
        boolean isDebug = DeviceInfo.getStoredVersionCode() == 1;

        LogUtils.logDebug(StringDecoder.decode(new byte[0], 125),
                StringDecoder.decode(new byte[]{}, 168) + isDebug);
        UMConfigure.setLogEnabled(isDebug);
        UMConfigure.setProcessEvent(true);
        // Manual page mode means pages are only recorded when the app reports them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        // 初始化崩溃报告组件
        initCrashReporting();
    }

    /**
     * 过滤字符串中的特殊字符
     * 只保留匹配正则表达式的字符
     *
     * @param input 输入字符串
     * @return 过滤后的字符串
     */
    public static String filterAllowedChars(String input) {
        // Any failure, including a NullPointerException from null input, is caught, and the input
        // is then returned unchanged, so null in gives null out.
        try {
            Pattern p = Pattern.compile(StringCipher.decode(new byte[]{-47, -80, -97, -24, -95, -78, -6, 97, 108, 57, 84, -111, -12, -30, -82, 101, -50, 11, -125}, 29));
            StringBuilder stringBuilder = new StringBuilder();

            // 遍历字符串中的每个字符
            char[] charArray = input.toCharArray();
            // Each character is tested on its own as a one-character string, so the pattern
            // decides per character; for example, if it allows only letters, "a-b" becomes "ab".
            for (char c : charArray) {
                // 使用正则表达式匹配允许的字符
                Matcher m = p.matcher(String.valueOf(c));
                if (m.matches()) {
                    stringBuilder.append(c);
                }
            }
            return stringBuilder.toString();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.d(StringDecoder.decode(new byte[0], 160),
                    StringDecoder.decode(new byte[]{}, 41) + throwable);
        }
        return input;
    }

    /**
     * 构建基础参数
     * 添加渠道、设备ID等通用参数
     *
     * @param params 额外参数
     * @return 包含基础参数的Map
     */
    public static HashMap<String, Object> buildBaseParams(Map<String, String> params) {
        // Base entries are added first and the caller's entries are merged afterwards, so a caller
        // key equal to a base key replaces the base value.
        HashMap<String, Object> map = new HashMap<String, Object>();
        // 添加渠道ID参数
        map.put(StringCipher.decode(new byte[]{}, 211),
                DeviceInfo.getChannelId());
        // 如果有设备ID，添加到参数中
        if (!TextUtils.isEmpty(DeviceInfo.getStoredDeviceId())) {
            map.put(StringCipher.decode(new byte[]{}, 184), DeviceInfo.getStoredDeviceId());
        }
        // 如果有UUID，添加到参数中
        if (!TextUtils.isEmpty(DeviceInfo.getStoredUuid())) {
            map.put(StringCipher.decode(new byte[]{}, 134), DeviceInfo.getStoredUuid());
        }
        // 添加运营商信息
        map.put(StringDecoder.decode(new byte[]{}, 22), DeviceInfo.getOperatorInfo());
        // 合并额外参数
        if (params != null) {
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, params.get(key));
            }
        }
        return map;
    }

    /**
     * 初始化崩溃报告组件
     * 使用反射初始化崩溃报告SDK
     */
    private static void initCrashReporting() {
        try {
            CrashReportClient client = new CrashReportClient();
            // The class is located by name at runtime and its static method is called with a null
            // receiver; if the class or method is absent, the catch below logs it and init
            // continues.
            Class<?> crashReportClass = Class.forName(StringDecoder.decode(new byte[]{}, 127));
            crashReportClass.getMethod(StringDecoder.decode(new byte[]{}, 182), ICrashClient.class).invoke(null, client);
            LogUtils.logDebug(StringCipher.decode(new byte[]{}, 36), StringCipher.decode(new byte[]{}, 206));
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.logDebug(StringCipher.decode(new byte[]{}, 34),
                    StringCipher.decode(new byte[]{}, 31) + e);
        }
    }

    /**
     * 报告事件
     * 上报自定义事件和参数到UMeng平台
     *
     * @param eventName 事件名称
     * @param params    事件参数
     */
    public static void reportEvent(String eventName, Map<String, Object> params) {
        // The caller's params are applied last and override timing entries with the same key.
        HashMap<String, Object> hashMap = buildTimingParams(eventName, 0);
        if (params != null) {
            hashMap.putAll(params);
        }
        sendEvent(eventName, hashMap);
    }

    /**
     * 上报带时长的事件
     *
     * @param eventName       事件名称
     * @param durationSeconds 时长(秒)，为0时自动计算
     */
    public static void trackTimedEvent(String eventName, int durationSeconds) {
        sendEvent(eventName, buildTimingParams(eventName, durationSeconds));
    }

    /**
     * 构建事件参数
     * 添加渠道、设备ID等基本信息
     *
     * @param map 原始参数Map
     * @return 构建后的参数Map
     */
    public static HashMap<String, Object> buildEventParams(Map<String, Object> map) {
        // Same shape as buildBaseParams: base attributes first, then the given map overwrites any
        // equal key. sendEvent runs every non-null map through here, so maps from
        // buildTimingParams get their base attributes computed a second time.
        HashMap<String, Object> eventParams = new HashMap<String, Object>();
        // 添加渠道信息
        eventParams.put(StringCipher.decode(new byte[]{}, 91),
                DeviceInfo.getChannelId());
        // 添加设备ID
        if (!TextUtils.isEmpty(DeviceInfo.getStoredDeviceId())) {
            eventParams.put(StringDecoder.decode(new byte[]{}, 52), DeviceInfo.getStoredDeviceId());
        }
        // 添加UUID
        if (!TextUtils.isEmpty(DeviceInfo.getStoredUuid())) {
            eventParams.put(StringDecoder.decode(new byte[]{}, 145),
                    DeviceInfo.getStoredUuid());
        }
        // 添加运营商信息
        eventParams.put(StringDecoder.decode(new byte[]{}, 129), DeviceInfo.getOperatorInfo());
        // 合并原始参数
        if (map != null) {
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                eventParams.put(key, map.get(key));
            }
        }
        return eventParams;
    }

    /**
     * 发送事件
     * 实际发送事件到UMeng平台
     *
     * @param eventName 事件名称
     * @param params    事件参数
     */
    public static void sendEvent(String eventName, Map<String, Object> params) {
        Log.i(StringDecoder.decode(new byte[0], 199),
                StringCipher.decode(new byte[]{}, 241) + eventName + StringCipher.decode(new byte[]{}, 203) + params);
        // If the SDK context is not available yet, the event is logged above but not sent.
        Context context = AdSdkManager.getSdkInstance().getContext();
        if (context != null) {
            // A null map sends a plain event with no attributes; reportEvent, trackTimedEvent and
            // trackEvent always pass a non-null map.
            if (params != null) {
                MobclickAgent.onEventObject(context, eventName, buildEventParams(params));
            } else {
                MobclickAgent.onEvent(context, eventName);
            }
        }
    }

    /**
     * 构建时间相关参数
     * 添加时长等参数
     *
     * @param pageName 页面/事件名称
     * @param time     时长(秒)，为0时自动计算
     * @return 包含时间参数的Map
     */
    private static HashMap<String, Object> buildTimingParams(String pageName, int time) {

        HashMap<String, Object> map = buildBaseParams(null);
        // Milliseconds since init, cast to int; a negative result is stored as 0 instead.
        int duration = (int)(System.currentTimeMillis() - startTimeMillis);
        int printDuration = duration;
        if (duration < 0) {
            printDuration = 0;
        }
        map.put(StringCipher.decode(new byte[]{}, 180), printDuration);
        if (time == 0) {
           // The millisecond difference is cast to int before dividing, then truncated to whole
           // seconds, e.g. 12,500 ms gives 12.
           time = (int) (System.currentTimeMillis() - StatsReporter.getStartTime()) / 1000;
        }
        // Durations are capped: 55 seconds is stored as the number 40 and the string "40", plus
        // one extra fixed entry; 30 seconds is stored as 30 and "30" under the other pair of keys.
        if (time > 40) {
            map.put(StringDecoder.decode(new byte[]{}, 100), 40);
            map.put(StringDecoder.decode(new byte[]{}, 253),"" + 40);
            map.put(StringDecoder.decode(new byte[]{}, 211),
                    StringDecoder.decode(new byte[]{}, 92));
        } else {
            map.put(StringCipher.decode(new byte[]{}, 41), time);
            map.put(StringCipher.decode(new byte[]{}, 27), time + "");
        }
        return map;
    }

    /**
     * 跟踪事件
     * 快速上报事件，无需手动构建参数
     *
     * @param eventName 事件名称
     */
    public static void trackEvent(String eventName) {
        // The name comparison is written constant-first, so a null eventName does not throw here.
        if (StringDecoder.decode(new byte[0], 94).equals(eventName)) {
            cachedState = DeviceInfo.getWifiSsid();
        }
        sendEvent(eventName, buildTimingParams(eventName, 0));
    }

    /**
     * 上报消息事件
     * 自动上报消息到广告SDK
     *
     * @param message 消息内容
     */
    public static void reportMessage(String message) {
        Log.d(StringCipher.decode(new byte[]{}, 106),
                StringCipher.decode(new byte[]{}, 130) + message);
        // With no AdManager instance the message is only logged; otherwise it is sent with one
        // fixed extra attribute under a fixed event name.
        if (AdManager.instance != null) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put(StringCipher.decode(new byte[]{}, 103), message);
            hashMap.put(StringDecoder.decode(new byte[]{}, 246),
                    StringDecoder.decode(new byte[]{}, 188));
            AdManager.instance.logEvent(StringDecoder.decode(new byte[]{}, 141), hashMap);
        }
    }

}
