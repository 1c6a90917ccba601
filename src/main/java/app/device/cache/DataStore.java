/*
 * Keeps one process-wide instance holding three in-memory maps (configuration values, extra
 * parameters and timestamped event records), each written to MMKV as a JSON string by a save
 * method and read back by a matching load or restore method. Configuration arrives either as a
 * JSON string through loadConfig, which merges and then persists, or from a bundled asset whose
 * name is a hash of the channel id and whose bytes are gunzipped and then AES-decrypted. Other
 * methods read single settings from MMKV with fixed defaults and keep counters. Others shape
 * analytics parameters before passing them to ActivityState.trackEvent or ReportStore. The maps
 * start empty, so the load methods must run before callers read them.
 */
package app.device.cache;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.text.util.StringUtil;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import analytics.report.net.config.AdSdkManager;
import analytics.report.net.config.StatsReporter;
import app.db.helpers.ReportStore;
import app.db.state.SessionState;
import app.device.info2.ActivityState;
import app.storage.AesUtils;
import app.storage.FileUtils;
import app.storage.HashUtil;
import app.storage.LogUtils;
import app.storage.MmkvStore;
import app.storage.ServerTimeUtils;
import app.strings2.StringConstants;
import app.text.StringCodec;

import org.json.JSONObject;

/**
 * 数据缓存管理 🧠
 * 管理配置参数和运行时缓存
 */
public class DataStore {

    /**
     * Created lazily by getInstance; the constructor is private, so getInstance is the only way to
     * reach the maps.
     */
    private static DataStore instance;

    /**
     * Configuration values by name, filled by loadConfig and restoreConfig and written out whole
     * by saveConfig; values are whatever JSONObject.get returned, so nested values stay JSONObject
     * or JSONArray.
     */
    public HashMap<String, Object> cache;
    /**
     * Extra parameters; setExtraParams replaces the whole content, while cache is only ever merged
     * into.
     */
    public HashMap<String, Object> extraParams;
    /**
     * Event payloads keyed by event name plus a millisecond timestamp, so two records with the
     * same name replace each other only within the same millisecond.
     */
    public HashMap<String, Map<String, Object>> eventRecords;

    /**
     * All three maps are created non-null here, so the later null checks matter only if a caller
     * assigns null to these public fields.
     */
    private DataStore() {
        cache = new HashMap<String, Object>();
        extraParams = new HashMap<String, Object>();
        eventRecords = new HashMap<String, Map<String, Object>>();
    }

    /**
     * 获取单例实例 🔑
     * @return 单例实例
     */
    public static DataStore getInstance() {
        if (instance == null) {
            instance = new DataStore();
        }
        return instance;
    }

    /**
     * 检查网络可用性
     */
    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(ConnectivityManager.class);
            // A missing ConnectivityManager counts as offline.
            if (cm == null) {
                return false;
            } else {
                // Reports offline when there is no active network or when the active one is not
                // available.
                NetworkInfo info = cm.getActiveNetworkInfo();
                return info != null && info.isAvailable();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debugMessage(StringCodec.decode(new byte[0], 119), StringCodec.decode(new byte[0], 244) + e);
            // Any exception during the check is reported as online, so callers go ahead with
            // network work instead of stopping.
            return true;
        }
    }

    /**
     * 获取IP地址
     */
    public String getIpAddress2(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(WifiManager.class);
            // The Wi-Fi address is a packed int with the first octet in the lowest byte; for
            // example 0x0100A8C0 gives 192, 168, 0 and 1 in that order, joined by separator
            // strings.
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            return (ipAddress & 255) + StringCodec.decode(new byte[0], 171) + (ipAddress >> 8 & 255)
                    + StringUtil.decode(new byte[0], 241) + (ipAddress >> 16 & 255)
                    + StringUtil.decode(new byte[0], 225) + (ipAddress >> 24 & 255);
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.debugMessage(StringUtil.decode(new byte[0], 27),
                    StringCodec.decode(new byte[0], 252) + e);
            // Any failure, such as a missing Wi-Fi service, gives an empty string rather than
            // null.
            return "";
        }
    }

    /**
     * 从Asset文件加载加密配置
     */
    public String loadEncryptedAsset(String fileName) {
        // The empty string is returned both when the asset is absent and when any later step
        // throws.
        String result = "";
        // The asset name is a hash of the channel id, so each channel reads its own bundled file.
        String assetName = HashUtil.generateHashCode(DeviceInfo.getChannelId());
        try {
            byte[] fileData = readAssetBytes(
                    assetName,
                    AdSdkManager.getInstance().getContext()
            );
            // readAssetBytes returns null for a missing asset, which skips decompression and
            // decryption.
            if (fileData != null) {
                byte[] tempData = gunzip(fileData);
                // The fileName argument does not locate any file; it is passed to AesUtils.decrypt
                // as its second argument, and the bytes become a String in the platform default
                // charset.
                result = AesUtils.decrypt(new String(tempData), fileName);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.logDebug(StringUtil.decode(new byte[0], 246),
                    StringCodec.decode(new byte[0], 177) + e);
        }
        return result;
    }

    /**
     * Gzip解压缩
     */
    public static byte[] gunzip(byte[] in2) {
        ByteArrayInputStream in1 = null;
        GZIPInputStream gunzip = null;
        byte[] result = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            in1 = new ByteArrayInputStream(in2);
            gunzip = new GZIPInputStream(in1);
            // Copies the decompressed stream in 1 KB chunks until read returns -1, because the
            // output size is not known in advance.
            byte[] buffer = new byte[1024];
            byteArrayOutputStream = new ByteArrayOutputStream();
            int offset = -1;
            while ((offset = gunzip.read(buffer, 0, buffer.length)) != -1) {
                byteArrayOutputStream.write(buffer, 0, offset);
            }
            result = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();

        } catch (Throwable ex) {
            // On a decompression error the error is logged, open streams are closed, and result is
            // returned, which is null unless the failure came after toByteArray.
            try {
                ex.printStackTrace();
                LogUtils.debugMessage(StringUtil.decode(new byte[0], 30), StringUtil.decode(new byte[0], 49) + ex);
            } catch (Throwable logError) {
                // Reached only if logging itself throws: the streams are closed and that logging
                // error is rethrown instead of returning.
                try {
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                    if (gunzip != null) {
                        gunzip.close();
                    }
                    if (in1 != null) {
                        in1.close();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    LogUtils.debugMessage(StringUtil.decode(new byte[0], 26), StringUtil.decode(new byte[0], 59) + t);
                }
                throw logError;
            }
            // 出错时同样关闭已打开的流
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (gunzip != null) {
                    gunzip.close();
                }
                if (in1 != null) {
                    in1.close();
                }
            } catch (Throwable t) {
                t.printStackTrace();
                LogUtils.debugMessage(StringUtil.decode(new byte[0], 106), StringUtil.decode(new byte[0], 31) + t);
            }
            return result;
        }
        // Normal path: closes the output, gzip and input streams; a failed close is only logged
        // and the decompressed bytes are still returned.
        try {
            byteArrayOutputStream.close();
            gunzip.close();
            in1.close();
        } catch (Throwable t) {
            t.printStackTrace();
            LogUtils.debugMessage(StringUtil.decode(new byte[0], 198), StringCodec.decode(new byte[0], 66) + t);
        }
        return result;
    }

    /**
     * 读取Asset二进制文件
     */
    public byte[] readAssetBytes(String fileName, Context ctx) {
        // Null, not an empty array, is returned when the asset is missing or opening it throws
        // IOException.
        byte[] result = null;
        if (FileUtils.assetExists(fileName, ctx)) {
            try {
                AssetManager am = ctx.getAssets();
                InputStream is = am.open(fileName);
                // The buffer is sized from available() and filled with a single read call.
                int size = is.available();
                result = new byte[size];
                is.read(result);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Gzip压缩
     */
    public byte[] gzipCompress(String str) {
        // The buffer starts at the uncompressed length; getBytes uses the platform default
        // charset, as the String conversion in loadEncryptedAsset does.
        ByteArrayOutputStream out = new ByteArrayOutputStream(str.getBytes().length);
        byte[] resultData = null;
        try {
            GZIPOutputStream gout = new GZIPOutputStream(out);
            gout.write(str.getBytes());
            gout.close();
            resultData = out.toByteArray();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null is returned on IOException; a null str throws NullPointerException before the try.
        return resultData;
    }

    /**
     * 保存配置到MMKV 💾
     */
    public void saveConfig() {
        // An empty cache is never written, so clearing the map does not erase the stored copy.
        if (cache != null && cache.size() > 0) {
            // The whole map is serialized each time and overwrites the previous stored string.
            JSONObject json = new JSONObject((Map) cache);
            MmkvStore.putString2(StringUtil.decode(new byte[0], 143), json.toString());
        }
    }

    /**
     * 从MMKV恢复配置
     */
    public void restoreConfig() {
        try {
            // Stored entries are merged into cache: keys in storage overwrite memory, and keys
            // missing from storage stay.
            String str = MmkvStore.getString4(StringCodec.decode(new byte[0], 10), "");
            if (!TextUtils.isEmpty(str)) {
                LogUtils.logDebug(StringUtil.decode(new byte[0], 27), StringCodec.decode(new byte[0], 239) + str);
                JSONObject jObj = new JSONObject(str);
                Iterator iterator = jObj.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Object value = jObj.get(key);
                    cache.put(key, value);
                }
            }

        } catch (Throwable th) {
            // Malformed JSON stops the merge; entries copied before the error stay in cache.
            th.printStackTrace();
            LogUtils.logDebug(StringUtil.decode(new byte[0], 204),
                    StringUtil.decode(new byte[0], 122) + th);
        }
    }

    /**
     * 加载配置参数 📥
     * @param config JSON格式的配置字符串
     */
    public void loadConfig(String config) {
        LogUtils.logDebug(StringUtil.decode(new byte[0], 95), StringCodec.decode(new byte[0], 144) + config);
        try {
            // Keys from config overwrite cached keys of the same name; other cached keys are kept.
            if (!TextUtils.isEmpty(config)) {
                JSONObject jSONObject1 = new JSONObject(config);
                Iterator iterator = jSONObject1.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Object value = jSONObject1.get(key);
                    cache.put(key, value);
                    LogUtils.logDebug(StringCodec.decode(new byte[0], 222), StringUtil.decode(new byte[0], 119) + key + StringUtil.decode(new byte[0], 108) + value);
                }
            }
            // Runs even for an empty config, which then only rewrites a non-empty cache; if
            // parsing throws, this is skipped and nothing is saved.
            saveConfig();
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtils.logDebug(StringCodec.decode(new byte[0], 78), StringUtil.decode(new byte[0], 164) + th);
        }
    }

    /**
     * 保存额外参数
     */
    public void saveExtraParams() {
        // Same rule as saveConfig: an empty map is not written, so stored extra parameters survive
        // a cleared map.
        if (extraParams != null && extraParams.size() > 0) {
            JSONObject json = new JSONObject((Map) extraParams);
            MmkvStore.putString2(StringCodec.decode(new byte[0], 144), json.toString());
        }
    }

    /**
     * 加载额外参数 📥
     */
    public void loadExtraParams() {
        try {
            // Merges the stored extra parameters into extraParams under the same overwrite rules
            // as restoreConfig.
            String str = MmkvStore.getString4(StringUtil.decode(new byte[0], 153), "");
            if (!TextUtils.isEmpty(str)) {
                LogUtils.logDebug(StringUtil.decode(new byte[0], 175), StringUtil.decode(new byte[0], 139) + str);
                JSONObject jObj = new JSONObject(str);
                Iterator iterator = jObj.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Object value = jObj.get(key);
                    extraParams.put(key, value);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtils.logDebug(StringUtil.decode(new byte[0], 204),
                    StringCodec.decode(new byte[0], 17) + th);
        }
    }

    /**
     * 读取开关标志，默认关闭
     */
    public boolean isFlagEnabled() {
        // Returns false until something stores true under this key.
        return MmkvStore.getBoolean2(StringCodec.decode(new byte[0], 108), false);
    }

    /**
     * 获取设备标识，缓存为空时取友盟ZID并缓存
     */
    public String getDeviceId(Context context) {
        // An identifier cached in MMKV is preferred; the Umeng ZID is queried only when nothing is
        // cached.
        String channelId = MmkvStore.getString4(StringCodec.decode(new byte[0], 81), "");
        try {
            if (TextUtils.isEmpty(channelId)) {
                channelId = UMConfigure.getUmengZID(context);
                // An empty ZID is returned as empty and not stored, so a later call asks Umeng
                // again.
                if (TextUtils.isEmpty(channelId)) {
                    return "";
                }
                MmkvStore.putString2(StringCodec.decode(new byte[0], 255), channelId);
            }
        } catch (Throwable e) {
            // If the Umeng call throws, the value read from MMKV, empty here, is returned.
            e.printStackTrace();
        }
        return channelId;
    }

    /**
     * 设置次数
     */
    public void saveInt(String key, int cp) {
        // Overwrites the stored value; addInt adds to it instead.
        MmkvStore.putInt2(key, cp);
    }

    /**
     * 递增次数
     */
    public synchronized int addInt(String key, int cp) {
        // synchronized makes read, add and write one step for callers of this instance, so
        // concurrent increments are not lost; a missing key starts at 0, for example stored 3 plus
        // cp 2 stores and returns 5, and a negative cp decrements.
        int cpt = MmkvStore.getInt3(key, 0);
        cpt += cp;
        MmkvStore.putInt2(key, cpt);
        return cpt;
    }

    /**
     * 获取渠道标识
     */
    public String getChannel() {
        String channel = MmkvStore.getString4(StringCodec.decode(new byte[0], 227), "");
        // When no channel is stored, DeviceInfo.queryProperty is asked with two fixed arguments.
        if (TextUtils.isEmpty(channel)) {
            channel = DeviceInfo.queryProperty(StringCodec.decode(new byte[0], 49), StringUtil.decode(new byte[0], 142));
        }
        return channel;
    }

    /**
     * 获取缓存间隔
     */
    public int getCacheTimeout() {
        // Returns 60 when the key was never stored.
        return MmkvStore.getInt3(StringUtil.decode(new byte[0], 79), 60);
    }

    /**
     * 获取AppKey
     */
    public String getAppKey() {
        String appKey = MmkvStore.getString4(StringUtil.decode(new byte[0], 214), "");
        if (TextUtils.isEmpty(appKey)) {
            // An empty stored value also falls back to the built-in default key.
            appKey = StringConstants.DEFAULT_APP_KEY;
        }
        return appKey;
    }

    /**
     * 替换并保存额外参数
     */
    public void setExtraParams(Map<String, Object> param) {
        try {
            // Null or empty input leaves the current extra parameters and their stored copy
            // untouched.
            if (param != null && param.size() > 0) {
                LogUtils.logDebug(StringCodec.decode(new byte[0], 99), StringUtil.decode(new byte[0], 129) + param);
                if (extraParams != null) {
                    // Replaces rather than merges, then persists the new content.
                    extraParams.clear();
                    extraParams.putAll(param);
                    saveExtraParams();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils.logDebug(StringCodec.decode(new byte[0], 57), StringUtil.decode(new byte[0], 94) + e);
        }
    }

    /**
     * 获取缓存的配置参数
     */
    public String getCachedString() {
        return MmkvStore.getString4(StringUtil.decode(new byte[0], 72), "");
    }

    /**
     * 获取缓存的配置参数
     */
    public int getCachedInt() {
        // Returns 1 when the key was never stored.
        return MmkvStore.getInt3(StringUtil.decode(new byte[0], 138), 1);
    }

    /**
     * 读取超时时间，默认30
     */
    public int getTimeoutSeconds() {
        return MmkvStore.getInt3(StringCodec.decode(new byte[0], 165), 30);
    }

    /**
     * 按类型上报
     */
    public void reportByType(String type, HashMap<String, String> params) {
        HashMap<String, Object> args = new HashMap<>();
        int flag = -1;
        String typeName = "";
        // Two-stage dispatch: the hashCode switch narrows the type and equals confirms it, because
        // different strings can share a hash; an unrecognised type leaves flag at -1.
        switch (type.hashCode()) {
            case -1434360120:
                if (type.equals(StringCodec.decode(new byte[0], 182))) {
                    flag = 4;
                    break;
                }
                break;
            case -1274241265:
                if (type.equals(StringCodec.decode(new byte[0], 71))) {
                    flag = 2;
                    break;
                }
                break;
            case 207125154:
                if (type.equals(StringUtil.decode(new byte[0], 226))) {
                    flag = 1;
                    break;
                }
                break;
            case 264576131:
                if (type.equals(StringCodec.decode(new byte[0], 153))) {
                    flag = 5;
                    break;
                }
                break;
            case 270055497:
                if (type.equals(StringCodec.decode(new byte[0], 153))) {
                    flag = 3;
                    break;
                }
                break;
            case 1818829815:
                if (type.equals(StringUtil.decode(new byte[0], 233))) {
                    flag = 0;
                    break;
                }
                break;
        }

        // Maps each recognised flag to an event-name suffix; flag -1 leaves typeName empty, and
        // such types are tracked under their raw name below.
        switch (flag) {
            case 0:
                typeName = StringUtil.decode(new byte[0], 121);
                break;
            case 1:
                typeName = StringCodec.decode(new byte[0], 164);
                break;
            case 2:
                typeName = StringUtil.decode(new byte[0], 173);
                break;
            case 3:
                typeName = StringCodec.decode(new byte[0], 83);
                break;
            case 4:
                typeName = StringUtil.decode(new byte[0], 247);
                break;
            case 5:
                typeName = StringUtil.decode(new byte[0], 142);
                break;
        }

        // Copies params into args except one reserved key; values whose key contains a marker
        // substring become Integer when they parse, so "12" becomes 12 while "abc" stays a string.
        Iterator keys = params.keySet().iterator();
        while(keys.hasNext()) {
            String key = (String)keys.next();
            if (!StringCodec.decode(new byte[0], 207).equals(key)) {
                String value = (String)params.get(key);
                if (key.contains(StringUtil.decode(new byte[0], 14)) && !TextUtils.isEmpty(value)) {
                    try {
                        // Integer.valueOf throws NumberFormatException for non-numeric or
                        // out-of-range text, which falls back to the raw string.
                        args.put(key, Integer.valueOf(value));
                    } catch (Exception e) {
                        args.put(key, value);
                    }
                } else {
                    args.put(key, value);
                }
            }
        }

        // A recognised type yields zero, one or two events, each named by joining fixed text, a
        // value from params and typeName; a params value that is missing is joined as the text
        // null.
        if (typeName.length() > 0) {
            if (type.equals(StringUtil.decode(new byte[0], 177)) || type.equals(StringUtil.decode(new byte[0], 233)) || type.equals(StringCodec.decode(new byte[0], 44))) {
                ActivityState.getInstance().trackEvent(StringCodec.decode(new byte[0], 84) + (String)params.get(StringCodec.decode(new byte[0], 110)) + StringUtil.decode(new byte[0], 232) + typeName, args);
            }

            String clickPrefix = (String)params.get(StringCodec.decode(new byte[0], 177));
            if (typeName.contains(StringCodec.decode(new byte[0], 77))) {
                ActivityState.getInstance().trackEvent(StringCodec.decode(new byte[0], 207) + (String)params.get(StringUtil.decode(new byte[0], 69)) + StringCodec.decode(new byte[0], 104) + StringCodec.decode(new byte[0], 141) + StringUtil.decode(new byte[0], 248) + typeName, args);
            }
        } else {
            // Unrecognised types are forwarded under their own name with the converted args.
            ActivityState.getInstance().trackEvent(type, args);
        }

    }

    /**
     * 构建上报参数 📊
     * @param key 类型
     * @param duration 时长（秒），为0时按启动至今计算
     */
    public HashMap<String, Object> buildReportParams(String key, int duration) {
        HashMap<String, Object> params = new HashMap<>();

        // 距上次活动的时长（毫秒）
        long timestamp = ServerTimeUtils.getInstance().getServerDate().getTime();
        // Milliseconds since ActivityState's last activity time on the server clock; the cast to
        // int wraps for gaps beyond about 24.8 days, and a negative result is clamped to 0.
        int stateHolder = (int) (timestamp - ActivityState.getInstance().lastActivityTim);
        int stag = stateHolder < 0 ? 0 : stateHolder; // 确保stag为非负数
        params.put(StringCodec.decode(new byte[0], 135), stag);
        // 时长超过40时按40上报
        int duration2 = duration;
        // A duration of 0 means seconds since StatsReporter's start time; the long difference is
        // cast to int before dividing, for example a start 10,000 ms ago gives 10.
        if(duration2 == 0){
            duration2 = (int) (ServerTimeUtils.getInstance().getServerDate().getTime()
                    - StatsReporter.getStartTime()) / 1000;
        }
        // Values above 40 are capped: two entries get 40 and a third entry is added; 40 or less
        // goes into two entries unchanged, so 55 reports 40 and 30 reports 30.
        if (duration2 > 40) {
            params.put(StringUtil.decode(new byte[0], 62), 40);
            params.put(StringUtil.decode(new byte[0], 72), 40);
            params.put(StringCodec.decode(new byte[0], 154), StringCodec.decode(new byte[0], 129));
        } else {
            params.put(StringCodec.decode(new byte[0], 52), duration2 );
            params.put(StringCodec.decode(new byte[0], 191), duration2 );
        }
        return params;
    }

    /**
     * 记录当前活跃时间
     */
    public void markActive() {
        SessionState session = SessionState.getInstance();
        // Stores wall-clock milliseconds from System time, not the server time that
        // buildReportParams uses.
        session.count = System.currentTimeMillis();
    }

    /**
     * 以名称加时间戳为键记录事件并持久化
     */
    public void recordEvent(String name, Map<String, Object> data) {
        try {
            // Null or empty data is not recorded, but the name is still logged.
            if (data != null && data.size() > 0 && eventRecords != null) {

                long interval =  System.currentTimeMillis();
                // The key is the name followed directly by the millisecond time, for example
                // "open" at 1234 gives "open1234".
                eventRecords.put(name + interval, data);
                // The whole map is rewritten to MMKV on each record, so storage holds every record
                // kept in memory.
                JSONObject json = new JSONObject((Map) eventRecords);
                MmkvStore.putString2(StringUtil.decode(new byte[0], 207), json.toString());
            }
            LogUtils.logDebug(StringUtil.decode(new byte[0], 83), StringUtil.decode(new byte[0], 94) + name);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * 从MMKV加载事件记录 📥
     */
    public void loadEventRecords() {
        try {
            // Each stored entry is parsed back into a HashMap and put into eventRecords,
            // overwriting any record with the same key.
            String str = MmkvStore.getString4(StringCodec.decode(new byte[0], 120), "");
            if (!TextUtils.isEmpty(str)) {
                LogUtils.logDebug(StringUtil.decode(new byte[0], 48), StringCodec.decode(new byte[0], 177) + str);
                JSONObject jObj = new JSONObject(str);
                Iterator it = jObj.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    // toString re-serializes the nested JSON value so parseJsonObject can parse it
                    // into a map.
                    HashMap param = parseJsonObject(jObj.get(key).toString());
                    if (eventRecords != null) {
                        eventRecords.put(key, param);
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtils.logDebug(StringUtil.decode(new byte[0], 44),
                    StringCodec.decode(new byte[0], 40) + th);
        }
    }

    /**
     * 将缓存事件写入上报库并清空缓存 🗑
     */
    public void flushCachedEvents() {
        try {
            // Each stored record is inserted into ReportStore as one row, with one field of the
            // record as the first argument and the whole record as JSON; String.valueOf turns a
            // missing field into the text null.
            String str = MmkvStore.getString4(StringUtil.decode(new byte[0], 224), "");
            if (!TextUtils.isEmpty(str)) {
                JSONObject jObj = new JSONObject(str);
                Iterator it = jObj.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    HashMap param = parseJsonObject(jObj.get(key).toString());
                    ReportStore.getInstance().insertLogRow(String.valueOf(param.get(StringUtil.decode(new byte[0], 158))), new JSONObject((Map) param).toString());
                }
                // Storage and memory are cleared only after every row is inserted; an exception
                // partway leaves both as they were.
                MmkvStore.putString2(StringCodec.decode(new byte[0], 64), "");
                eventRecords.clear();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * 解析JSON对象为HashMap
     */
    private HashMap<String, Object> parseJsonObject(String str) {
        // Returns the entries parsed so far, or an empty map for malformed input, never null;
        // values keep their org.json types.
        HashMap<String, Object> param = new HashMap();
        try {
            JSONObject jObj = new JSONObject(str);
            Iterator it = jObj.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                param.put(key, jObj.get(key));
            }
            return param;
        } catch (Throwable th) {
            th.printStackTrace();
            return param;
        }
    }
}
