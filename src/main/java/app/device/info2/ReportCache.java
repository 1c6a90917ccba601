/*
 * Keeps process-wide identifiers and a JSON array of per-event records in static fields, and
 * mirrors each non-empty value into MmkvStore. onEvent routes matching events to inline handling
 * or to applyConfig, which sets identifiers and updates or appends a record keyed by its event
 * value. load restores everything from storage. report gathers the current identifiers, prunes
 * outdated records once, merges DataStore's cache and passes the map to EventReporter, so load
 * should run before report for stored values to be included.
 */
package app.device.info2;

import android.os.Build;
import android.text.TextUtils;

import com.kit.strings.TextDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.base.common.util.text.StringDecoder;
import app.storage.LogUtils;
import app.storage.MmkvStore;
import app.storage.ServerTimeUtils;
import app.device.cache.DataStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportCache {
    /**
     * Identifier fields start as "" rather than null, so report's isEmpty checks leave them out
     * until onEvent, applyConfig or load sets them.
     */
    private static String oaid = "";
    private static String userId = "";
    private static String channel = "";
    private static String deviceId = "";
    /**
     * Stays null until the first record is added in applyConfig or a stored array is parsed in
     * load.
     */
    private static JSONArray records;
    /**
     * Set once pruning has run with a known server time, after which removeExpired returns
     * immediately.
     */
    private static boolean loaded;
    private static ReportCache instance;

    private ReportCache() {
    }

    /**
     * Creates the instance on first call; all state is static, so instance methods share the same
     * data.
     */
    public static ReportCache getInstance() {
        if (instance == null) {
            instance = new ReportCache();
        }
        return instance;
    }

    /**
     * Null or empty values are never written, so clearing a field in memory leaves the previously
     * stored value in place.
     */
    private static void saveIfNotEmpty(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            MmkvStore.putString2(key, value);
        }
    }

    public void onEvent(String event, Map<String, Object> params) {
        if (TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 253), event)
                && params.containsKey(StringDecoder.decodeString(new byte[]{}, 55))) {
            // This path has no try block, so a non-String value throws ClassCastException to the
            // caller, unlike in applyConfig.
            deviceId = (String) params.get(TextDecoder.decodeString(new byte[]{}, 154));
            saveIfNotEmpty(TextDecoder.decodeString(new byte[]{}, 224), deviceId);
        }
        if (TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 227), event)
                || TextUtils.equals(TextDecoder.decodeString(new byte[]{}, 93), event)) {
            applyConfig(params);
        }
    }

    private static void applyConfig(Map<String, Object> params) {
        // All three sections share one try, so an exception in an earlier section skips the later
        // ones; the Throwable is only printed.
        try {
            if (params.containsKey(TextDecoder.decodeString(new byte[]{}, 66))) {
                deviceId = (String) params.get(TextDecoder.decodeString(new byte[]{}, 113));
                saveIfNotEmpty(StringDecoder.decodeString(new byte[]{}, 218), deviceId);
            }
            if (params.containsKey(TextDecoder.decodeString(new byte[]{}, 189))) {
                String type = (String) params.get(StringDecoder.decodeString(new byte[]{}, 161));
                String value = (String) params.get(TextDecoder.decodeString(new byte[]{}, 35));
                // The type value picks which of three identifiers receives value; any other type
                // is ignored.
                if (TextUtils.equals(TextDecoder.decodeString(new byte[]{}, 240), type)) {
                    userId = value;
                    saveIfNotEmpty(StringDecoder.decodeString(new byte[]{}, 203), userId);
                } else if (TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 109), type)) {
                    oaid = value;
                    saveIfNotEmpty(StringDecoder.decodeString(new byte[]{}, 226), oaid);
                } else if (TextUtils.equals(TextDecoder.decodeString(new byte[]{}, 225), type)) {
                    channel = value;
                    saveIfNotEmpty(TextDecoder.decodeString(new byte[]{}, 30), channel);
                }
            }
            if (params.containsKey(StringDecoder.decodeString(new byte[]{}, 111))) {
                String event = (String) params.get(StringDecoder.decodeString(new byte[]{}, 151));
                // Optional keys default to "", so every record always carries all four fields.
                String oaidVal = "";
                String userVal = "";
                String channelVal = "";
                if (params.containsKey(StringDecoder.decodeString(new byte[]{}, 113))) {
                    oaidVal = (String) params.get(TextDecoder.decodeString(new byte[]{}, 79));
                }
                if (params.containsKey(TextDecoder.decodeString(new byte[]{}, 83))) {
                    channelVal = (String) params.get(StringDecoder.decodeString(new byte[]{}, 10));
                }
                if (params.containsKey(TextDecoder.decodeString(new byte[]{}, 197))) {
                    userVal = (String) params.get(TextDecoder.decodeString(new byte[]{}, 200));
                }
                // Update the record of the same event if present, otherwise append a new one
                boolean newRecord = true;
                if (records != null && records.length() > 0) {
                    // Linear search for the first item whose event field equals event; it is
                    // overwritten in place and the loop stops, so later duplicates stay unchanged.
                    for (int i = 0; i < records.length(); i++) {
                        JSONObject item = (JSONObject) records.get(i);
                        if (item.has(StringDecoder.decodeString(new byte[]{}, 232))
                                && TextUtils.equals(item.getString(StringDecoder.decodeString(new byte[]{}, 150)), event)) {
                            item.put(StringDecoder.decodeString(new byte[]{}, 57), event);
                            item.put(TextDecoder.decodeString(new byte[]{}, 111), oaidVal);
                            item.put(TextDecoder.decodeString(new byte[]{}, 91), channelVal);
                            item.put(TextDecoder.decodeString(new byte[]{}, 239), userVal);
                            newRecord = false;
                            break;
                        }
                    }
                } else if (records == null) {
                    records = new JSONArray();
                }
                if (newRecord) {
                    JSONObject obj = new JSONObject();
                    obj.put(StringDecoder.decodeString(new byte[]{}, 136), event);
                    obj.put(TextDecoder.decodeString(new byte[]{}, 51), oaidVal);
                    obj.put(StringDecoder.decodeString(new byte[]{}, 25), channelVal);
                    obj.put(StringDecoder.decodeString(new byte[]{}, 155), userVal);
                    records.put(obj);
                }
                // The whole array is re-serialized and stored after every update or append.
                saveIfNotEmpty(TextDecoder.decodeString(new byte[]{}, 223), records.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void load() {
        // Each value is read with a "" default; a missing stored value overwrites whatever is
        // already in memory with "".
        deviceId = MmkvStore.getString4(StringDecoder.decodeString(new byte[]{}, 59), "");
        userId = MmkvStore.getString4(StringDecoder.decodeString(new byte[]{}, 107), "");
        oaid = MmkvStore.getString4(TextDecoder.decodeString(new byte[]{}, 34), "");
        channel = MmkvStore.getString4(StringDecoder.decodeString(new byte[]{}, 170), "");
        String recordStr = MmkvStore.getString4(StringDecoder.decodeString(new byte[]{}, 8), "");
        // Records are replaced only when a stored string exists and parses; on a parse error the
        // in-memory array is kept.
        if (recordStr.length() > 0) {
            try {
                records = new JSONArray(recordStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // Once the server time is known, drops records whose date lies before the server's current date
    private static void removeExpired() {
        // A server time of zero is treated as not yet known; returning without setting loaded lets
        // a later report try again.
        long serverTime = ServerTimeUtils.getInstance().getServerDate().getTime();
        if (serverTime == 0 || loaded) {
            return;
        }
        // Set before the loop, so pruning happens at most once per process even if some entries
        // fail.
        loaded = true;
        if (records != null && records.length() > 0) {
            for (int i = 0; i < records.length(); i++) {
                try {
                    JSONObject record = (JSONObject) records.get(i);
                    if (record.has(StringDecoder.decodeString(new byte[]{}, 218))) {
                        String[] dateParts = record.getString(TextDecoder.decodeString(new byte[]{}, 116)).split(TextDecoder.decodeString(new byte[]{}, 153));
                        Date now = new Date(ServerTimeUtils.getInstance().getServerDate().getTime());
                        SimpleDateFormat sdf = new SimpleDateFormat(TextDecoder.decodeString(new byte[]{}, 1));
                        String[] nowParts = sdf.format(now).split(TextDecoder.decodeString(new byte[]{}, 97));
                        // Parts are compared numerically in order, first, then second, then third:
                        // current parts 7,3,5 against record parts 7,3,4 tie on the first two, and
                        // 5 > 4 removes the record; 7,3,5 against 7,4,1 keeps it.
                        if (Integer.parseInt(nowParts[0]) > Integer.parseInt(dateParts[0])
                                || (Integer.parseInt(nowParts[0]) == Integer.parseInt(dateParts[0]) && Integer.parseInt(nowParts[1]) > Integer.parseInt(dateParts[1]))
                                || (Integer.parseInt(nowParts[0]) == Integer.parseInt(dateParts[0])
                                && Integer.parseInt(nowParts[1]) == Integer.parseInt(dateParts[1])
                                && Integer.parseInt(nowParts[2]) > Integer.parseInt(dateParts[2]))) {
                            // JSONArray.remove exists only from API 19, so on older devices
                            // nothing is removed.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                records.remove(i);
                                // Steps back because removal shifts the next element into index i,
                                // which would otherwise be skipped.
                                i--;
                            }
                        }
                    }
                } catch (Throwable e) {
                    // A malformed entry, such as too few parts or a non-numeric part, is logged
                    // and left in place while the loop continues.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns a fresh map holding the three arguments under three keys; nothing is sent, and
     * report does not use it.
     */
    public HashMap<String, Object> buildParams(int eventType, String status, String region) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(TextDecoder.decodeString(new byte[]{}, 153), eventType);
        params.put(StringDecoder.decodeString(new byte[]{}, 103), status);
        params.put(TextDecoder.decodeString(new byte[]{}, 129), region);
        return params;
    }

    public void report(int eventType) {
        LogUtils.logDebug(StringDecoder.decodeString(new byte[]{}, 193), TextDecoder.decodeString(new byte[]{}, 126));
        HashMap<String, Object> params = new HashMap<>();
        // The event type is stored as a String here, whereas buildParams stores it as an Integer.
        params.put(TextDecoder.decodeString(new byte[]{}, 149), eventType + "");
        if (!TextUtils.isEmpty(deviceId)) {
            params.put(StringDecoder.decodeString(new byte[]{}, 95), deviceId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put(TextDecoder.decodeString(new byte[]{}, 102), userId);
        }
        if (!TextUtils.isEmpty(oaid)) {
            params.put(StringDecoder.decodeString(new byte[]{}, 118), oaid);
        }
        if (!TextUtils.isEmpty(channel)) {
            params.put(TextDecoder.decodeString(new byte[]{}, 254), channel);
        }
        // Pruning is attempted only with a non-empty array, and the length is checked again
        // because pruning can empty it.
        if (records != null && records.length() > 0) {
            removeExpired();
            if (records.length() > 0) {
                params.put(TextDecoder.decodeString(new byte[]{}, 247), records.toString());
            }
        }
        HashMap<String, Object> dataStoreParams = DataStore.getInstance().cache;
        if (dataStoreParams != null && dataStoreParams.size() > 0) {
            // Added last, so on a key collision DataStore's values replace the ones set above.
            params.putAll(dataStoreParams);
            LogUtils.logDebug(StringDecoder.decodeString(new byte[]{}, 149), StringDecoder.decodeString(new byte[]{}, 210) + dataStoreParams.size());
        }
        // The assembled map is handed to EventReporter under a fixed event name.
        EventReporter.getInstance().report(TextDecoder.decodeString(new byte[]{}, 72), params);
    }
}
