/*
 * Builds, filters and routes analytics events, and times activity visits. report() first passes
 * each event through shouldSkipReport, then stamps it with common fields via fillCommonParams.
 * Before init finishes, events go to DataStore.recordEvent. After that they are logged to AdError2
 * and either uploaded directly or saved as a JSON row, with a batch upload once 30 rows are
 * stored. onPageStart and onPageEnd share activityStartTime to measure time spent on IBase
 * activities using server time. The single instance from getInstance holds this state.
 */
package app.device.info2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.cipher.util.StringCipher;
import com.qq.e.base.IBase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.db.helpers.ReportStore;
import app.device.DeviceInfoCollector;
import app.device.cache.DataStore;
import app.storage.LogUtils;
import app.storage.MmkvStore;
import app.storage.ServerTimeUtils;
import app.text.StringDecoder;

import org.json.JSONObject;

public class ActivityState {

    /**
     * Set true only after every step of init completes without throwing; report uses it to choose
     * between DataStore and the ReportStore database path.
     */
    private boolean initialized = false;
    public Context context;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ActivityState instance;
    /**
     * Zero means no visit is being timed; onPageStart and updateActiveTime set it, and onPageEnd
     * clears it.
     */
    private long activityStartTime = 0;
    public long lastActiveTime = 0;

    private ActivityState() {
    }

    public static ActivityState getInstance() {
        if (instance == null) {
            instance = new ActivityState();
        }
        return instance;
    }

    /**
     * Null or empty input is returned unchanged; otherwise leading and trailing whitespace is
     * removed.
     */
    private String trimString(String str) {
        try {
            if (!TextUtils.isEmpty(str))
                return str.trim();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return str;
    }

    /**
     * Returns true when AdSdkManager marks the event for direct reporting, after uploading it at
     * once, so report skips the database insert.
     */
    private boolean reportIfCached(String event, Map<String, Object> params) {
        boolean cached = AdSdkManager.getInstance().isDirectReportEvent(event);
        if (cached) {
            ReportStore.getInstance().uploadEvent(event, params);
        }
        return cached;
    }

    public void trackWithStrings(String type, HashMap<String, String> map) {
        DataStore.getInstance().reportByType(type, map);
    }

    /**
     * Synchronized on this instance, the same lock onPageEnd takes around its duration update.
     */
    public synchronized void report(String eventName, Map<String, Object> params) {
        try {
            // The skip checks run on the untrimmed name, before trimString.
            if (shouldSkipReport(eventName, params)) {
                return;
            }
            eventName = trimString(eventName);
            // A null map is replaced so fillCommonParams has somewhere to write; a non-null map
            // from the caller is modified in place.
            if (params == null) {
                params = new HashMap<>();
            }
            fillCommonParams(eventName, params);
            if (!this.initialized) {
                DataStore.getInstance().recordEvent(eventName, params);
            } else {
                AdError2.getInstance().logEvent(eventName, params);

                boolean reported = reportIfCached(eventName, params);
                if (!reported) {
                    // 保存进数据库
                    JSONObject jsonObject = new JSONObject(params);
                    String data = jsonObject.toString();
                    ReportStore.getInstance().insertLogRow(eventName, data);
                }
                // 如果数据库数量达到30个点，则上传log
                int rowCounts = ReportStore.getInstance().countRows();
                if (rowCounts >= 30) {
                    ReportStore.getInstance().uploadPending();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 79) + th);
        }
    }

    public void pauseSession() {
        StartupLog.getInstance().stop();
    }

    public void flushEvents() {
        DataStore.getInstance().markActive();
    }

    public void onPageStart(Activity activity) {
        LogUtils.logDebug(StringCipher.decrypt(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 29) + activity.getLocalClassName());
        if (activity instanceof IBase) {
            // Only the first start is kept, so several starts before an onPageEnd are timed from
            // the earliest one.
            if (activityStartTime == 0) {
                activityStartTime = ServerTimeUtils.getInstance().getServerDate().getTime();
            }
        }
    }

    // 仅在尚未保存时记录当前时间
    public void recordFirstLaunch() {
        long firstTime = MmkvStore.getLong3(StringCipher.decrypt(new byte[]{}, 44), 0);
        if (firstTime == 0) {
            MmkvStore.putLong2(StringDecoder.decode(new byte[]{}, 144), ServerTimeUtils.getInstance().getServerDate().getTime());
        }
    }

    public void reportJson(String eventName, HashMap<String, Object> params) {
        String json = new JSONObject(params).toString();
        ReportStore.getInstance().insertPair(eventName, json);
        ReportStore.getInstance().uploadLog();
    }

    public void saveString(String value) {
        MmkvStore.putString2(StringCipher.decrypt(new byte[]{}, 162), value);
    }

    // 根据距保存时间是否已满一天返回不同标记
    public String getDayTag() {
        long serverDate = ServerTimeUtils.getInstance().getServerDate().getTime();
        long savedTime = MmkvStore.getLong3(StringCipher.decrypt(new byte[]{}, 70), 0);
        // One day is 86,400,000 ms; when nothing has been saved, savedTime is 0 and the whole
        // server time counts as elapsed, so the first tag is returned.
        if (serverDate - savedTime >= 1000L * 60 * 60 * 24) {
            return StringCipher.decrypt(new byte[]{}, 244);
        }
        return StringCipher.decrypt(new byte[]{}, 225);
    }

    // 更新运行时长相关
    public void updateActiveTime() {
        lastActiveTime = ServerTimeUtils.getInstance().getServerDate().getTime();
        // Seeds the start time only if no visit is already being timed, unlike lastActiveTime,
        // which is always refreshed.
        if (activityStartTime == 0) {
            activityStartTime = ServerTimeUtils.getInstance().getServerDate().getTime();
        }
    }

    public void setPageName(String pageName) {
        DataStore.getInstance().loadConfig(pageName);
    }

    /**
     * Each call increments two DataStore counters by 1 and adds a fresh random UUID, so every
     * event gets distinct values even when built from the same map.
     */
    public void fillCommonParams(String eventName, Map<String, Object> params) {
        params.put(StringCipher.decrypt(new byte[]{}, 99), eventName);
        params.put(StringDecoder.decode(new byte[]{}, 29), ServerTimeUtils.getInstance().getServerDate().getTime());

        params.put(StringDecoder.decode(new byte[]{}, 217), UUID.randomUUID().toString());

        int firstCounter = DataStore.getInstance().addInt(StringDecoder.decode(new byte[]{}, 143), 1);
        params.put(StringCipher.decrypt(new byte[]{}, 210), firstCounter);

        int secondCounter = DataStore.getInstance().addInt(StringCipher.decrypt(new byte[]{}, 117), 1);
        params.put(StringDecoder.decode(new byte[]{}, 167), secondCounter);

        // The sync flag is stored as 1 or 0, not as a boolean.
        params.put(StringCipher.decrypt(new byte[]{}, 233), ServerTimeUtils.getInstance().synced ? 1 : 0);
        params.put(StringDecoder.decode(new byte[]{}, 55), MmkvStore.getString4(StringDecoder.decode(new byte[]{}, 238), ""));

        params.put(StringDecoder.decode(new byte[]{}, 18), ServerTimeUtils.getInstance().elapsedRealtime());
        params.put(StringCipher.decrypt(new byte[]{}, 30), DeviceInfo.getOperatorInfo());
        params.put(StringCipher.decrypt(new byte[]{}, 16), DeviceInfo.getChannelId());
        params.put(StringCipher.decrypt(new byte[]{}, 153), DeviceInfo.getVersionName());
        params.put(StringCipher.decrypt(new byte[]{}, 15), DeviceInfo.getDeviceId2());
        params.put(StringDecoder.decode(new byte[]{}, 45), DeviceInfo.getEffectiveValue());
        HashMap<String, Object> extraParams = DataStore.getInstance().extraParams;
        // A null or empty extras map is skipped; otherwise putAll runs last, so any extra key
        // replaces a common field with the same key.
        if (extraParams != null && extraParams.size() > 0) {
            LogUtils.logDebug(StringCipher.decrypt(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 205) + extraParams);
            params.putAll(extraParams);
        }
    }

    public void saveEvent(String event, HashMap<String, Object> params) {
        ReportStore.getInstance().uploadEvent(event, params);
    }

    /**
     * Goes through report, so error events pass the same skip checks and common fields as any
     * other event.
     */
    public void reportResult(int eventId, String source, String errorInfo) {
        HashMap<String, Object> params = AdError2.getInstance().buildErrorMap(eventId, source, errorInfo);
        report(StringCipher.decrypt(new byte[]{}, 133), params);
    }

    public void reportWithValue(String event, String content) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringCipher.decrypt(new byte[]{}, 72), content);
        report(event, params);
    }

    public void init(final Context context) {
        // Returns early only after a successful init; if any step throws, initialized stays false
        // and a later call runs every step again from the start.
        if (initialized) return;
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 131), StringCipher.decrypt(new byte[]{}, 189));
        this.context = context;
        try {
            // Steps run in a fixed order: the sync of server time comes before ReportStore.init,
            // and the stored log is uploaded only after the stores and extra params are loaded.
            flushEvents();
            NavigationHelper.getInstance().init();
            DataStore.getInstance().saveInt(StringCipher.decrypt(new byte[]{}, 250), 0);
            AdSdkManager.getInstance().reportDeviceInfo();
            ServerTimeUtils.getInstance().syncTime();
            ReportStore.getInstance().init(context);
            DeviceInfoCollector.getInstance().fillDeviceInfo();
            AdError2.getInstance().init();
            StartupLog.getInstance().start();
            DataStore.getInstance().restoreConfig();
            DataStore.getInstance().loadExtraParams();
            ReportStore.getInstance().uploadLog();
            this.initialized = true;
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtils.logDebug(StringCipher.decrypt(new byte[]{}, 16), StringCipher.decrypt(new byte[]{}, 42) + th);
        }
    }

    public void onPageEnd(Activity activity) {
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 12), StringCipher.decrypt(new byte[]{}, 126) + activity.getLocalClassName());
        // Only IBase activities are timed and trigger a pending upload; other activities are just
        // logged.
        if (activity instanceof IBase) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 57), StringDecoder.decode(new byte[]{}, 244) + activityStartTime);
            // 记录时长
            synchronized (this) {
                if (activityStartTime > 0) {
                    // The int cast holds spans up to about 24.8 days of milliseconds; longer
                    // differences do not fit in an int.
                    int duration = (int) (ServerTimeUtils.getInstance().getServerDate().getTime() - activityStartTime);
                    // Cleared before reporting, so a second onPageEnd without a new start reports
                    // nothing.
                    activityStartTime = 0;
                    // A zero or negative span, as when server time moves backwards, is dropped.
                    if (duration > 0) {
                        AdError2.getInstance().reportDuration(duration);
                    }
                }
            }
            // Runs for every IBase activity end, even when no visit was being timed.
            ReportStore.getInstance().uploadPending();
        }
    }

    // 保存额外的通用参数信息
    public void saveParams(Map<String, Object> params) {
        DataStore.getInstance().setExtraParams(params);
    }

    public boolean shouldSkipReport(String event, Map<String, Object> params) {
        // A cached value of 0 turns off all reporting, and every event is dropped here.
        boolean allowReport = DataStore.getInstance().getCachedInt() != 0;
        if (!allowReport) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 178), StringCipher.decrypt(new byte[]{}, 29));
            return true;
        }
        String type = MmkvStore.getString4(StringCipher.decrypt(new byte[]{}, 140), "");
        // In this mode, any event missing from AdSdkManager's allow list is dropped.
        if (StringCipher.decrypt(new byte[]{}, 45).equals(type)) { // 该类型下只上报名单中的事件
            if (!AdSdkManager.getInstance().isInAllowList(event)) {
                LogUtils.logDebug(StringCipher.decrypt(new byte[]{}, 52), event + StringCipher.decrypt(new byte[]{}, 240) + type + StringDecoder.decode(new byte[]{}, 231));
                return true;
            }
        }
        // An event found in AdSdkManager's list is passed to it with its index and returns true,
        // so report does not also store it.
        int tempIndex = AdSdkManager.getInstance().findListIndex(event);
        if (tempIndex != -1) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 65), StringCipher.decrypt(new byte[]{}, 131) + event + StringCipher.decrypt(new byte[]{}, 18) + params);
            AdSdkManager.getInstance().recordEvent(tempIndex, event, params);
            return true;
        }
        return false;
    }

    public void onAppCreate(Application app) {
        // Config is refreshed before stored event records are loaded.
        AdSdkManager.getInstance().refreshConfig();
        DataStore.getInstance().loadEventRecords();
    }

}
