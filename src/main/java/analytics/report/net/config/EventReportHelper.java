/*
 * Sends analytics events through EventReporter and fetches a configuration result on a background
 * task. reportEvent and reportPair wrap a name into a one-entry map, and like reportLevel they end
 * in reportWithParams and sendEvent, which copies the map and hands it on. reportLevel keeps
 * static state, the highest level reported and the time of the first accepted report, so each
 * level above the last is sent once, together with elapsed time and device fields. None of this
 * static state is synchronized.
 */
package analytics.report.net.config;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.app.ads.tracking.EventReporter;
import com.velraria.DeviceInfo;
import com.kit.text.Util;

import java.util.HashMap;
import java.util.Map;

import app.net.http.HttpClient;
import app.net.http.HttpResponse;
import app.message.task.TaskExecutor;
import app.storage.LogUtils;
import app.storage.MmkvStore;
import app.storage.TimeTracker;
import app.text.codec.crypto.decoder.StringDecoder;

public final class EventReportHelper {
    /**
     * Highest level accepted so far; it starts at -1, so any level of 0 or more passes the first
     * check in reportLevel.
     */
    private static int currentLevel = -1;
    /**
     * Time of the first accepted reportLevel call; 0 means it has not been set yet, and
     * getStartTime returns 0 until then.
     */
    private static long startTime = 0;

    private EventReportHelper() { }

    /**
     * Receives the response URL on success, or an empty string on failure, on the executor's
     * thread rather than the caller's.
     */
    public interface ResultCallback {
        void onResult(String url);
    }



    public static void reportEvent(String eventName){
        // Goes through reportPair, so the name is both the key and the value of the single
        // parameter.
        reportPair(eventName, eventName );
    }

    /**
     * Copies params into a map of Object values, where null gives an empty map, and passes it with
     * the name to EventReporter.
     */
    public static void sendEvent(String eventName, Map<String, String> params, boolean isReplayed) {
        Map<String, Object> allParams = new HashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                allParams.put(key, params.get(key));
            }
        }
        String url = Util.decodeText(new byte[]{}, 5) + eventName;
        LogUtils.debugTagged(Util.decodeText(new byte[]{}, 20),url);

        EventReporter.trackEventWithParams(eventName, allParams);
    }

    /**
     * Returns at once: the request runs as a task on TaskExecutor, posting key with an empty
     * string through a new HttpClient, and the callback, which may be null, hears the result
     * later.
     */
    public static void fetchConfig(final String key, final ResultCallback callback) {
        String msg = StringDecoder.decodeString(new byte[]{}, 128) + key;
        LogUtils.debugTagged(Util.decodeText(new byte[]{}, 210), msg);

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpClient http = new HttpClient();
                HttpResponse res = http.postString(key, "");
                // Only code 200 counts as success; any other code, including other 2xx codes,
                // leads to the empty result.
                if (res.getCode() == 200) {

                    String resultMsg = StringDecoder.decodeString(new byte[]{}, 135) + res.getUrl();
                    LogUtils.debugTagged(StringDecoder.decodeString(new byte[]{}, 224), resultMsg);
                    if (callback != null) {
                        callback.onResult(res.getUrl());
                    }
                } else {
                    if (callback != null) {
                        // An empty string is the failure signal, so a callback must not use it as
                        // a URL.
                        callback.onResult("");
                    }
                    LogUtils.debugTagged(StringDecoder.decodeString(new byte[]{}, 95), Util.decodeText(new byte[]{}, 249));
                }
            }
        });
    }

    public static void reportWithParams(String eventName,  Map<String, String> eventParams) {
        EventReportHelper.sendEvent(eventName, eventParams,  false);
    }

    /**
     * Levels must rise: a level at or below the last accepted one returns at once, so repeating a
     * level or going back sends nothing. Levels 1 to 3 have event names, and any other accepted
     * level still raises currentLevel and may set startTime, but sends nothing.
     */
    public static void reportLevel(int level) {
        if (level <= currentLevel) {
            return;
        }
        currentLevel = level;
        // Set only at the first accepted level, so every later duration is measured from that
        // moment, not from the previous level.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        String eventName = "";

        switch (currentLevel) {
            case 1:
                eventName =  StringDecoder.decodeString(new byte[]{}, 163);
                break;
            case 2:
                eventName =  Util.decodeText(new byte[]{}, 250);
                break;
            case 3:
                eventName =  Util.decodeText(new byte[]{}, 85);
                break;
            default:
                break;
        }

        // Only a named level reports; each report carries the CPU ABI, the device tag and the
        // elapsed time.
        if (eventName.length()>0) {
            Map<String, String> eventParams = new ArrayMap<String, String>(1);
            String cpuAbi = Build.CPU_ABI;
            eventParams.put( StringDecoder.decodeString(new byte[]{}, 39), cpuAbi);
            String deviceTag = DeviceInfo.getDeviceTag();
            eventParams.put( Util.decodeText(new byte[]{}, 223), deviceTag);

            // Elapsed time, capped at ten minutes and rounded down to 100 ms; -1 if the clock went back
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 600000) {
                duration = 600000;
            }else if(duration<0){
                duration = -1;
            }else {
                // Integer division drops the remainder: 1234 ms gives 1234 / 100 = 12, times 100
                // is 1200, sent as the string "1200".
                duration = (duration / 100) * 100;
            }
            String durationStr = duration + "";
            eventParams.put( Util.decodeText(new byte[]{}, 83), durationStr);

            // When the name matches one particular event, an extra event with the same parameters
            // is sent before it.
            if (eventName.equals( StringDecoder.decodeString(new byte[]{}, 68))) {
                reportWithParams(StringDecoder.decodeString(new byte[]{}, 231), eventParams );
            }
            reportWithParams(eventName, eventParams );

            // When the name matches another event and a stored int reads 0, the code stores 1
            // under a key and sends one more event carrying the milliseconds since first launch.
            if (TextUtils.equals(eventName,  StringDecoder.decodeString(new byte[]{}, 96)) && MmkvStore.getInt( Util.decodeText(new byte[]{}, 22), 0) == 0) {
                Map<String, String> params = new HashMap<>();
                String duration2 = TimeTracker.obtain().getMillisSinceFirstLaunch() + "";
                params.put( StringDecoder.decodeString(new byte[]{}, 218), duration2);
                MmkvStore.putInt( Util.decodeText(new byte[]{}, 54), 1);
                reportWithParams( StringDecoder.decodeString(new byte[]{}, 69), params);

            }
        }
    }

    /**
     * Sends eventName with one parameter whose key is eventName and whose value is the key
     * argument.
     */
    public static void reportPair(String eventName, String key) {
        Map<String, String> eventParams = new ArrayMap<String, String>(1);
        eventParams.put(eventName, key );
        reportWithParams(eventName, eventParams );
    }

    /**
     * Stays 0 until reportLevel first accepts a level.
     */
    public static long getStartTime() {
        return startTime;
    }

}
