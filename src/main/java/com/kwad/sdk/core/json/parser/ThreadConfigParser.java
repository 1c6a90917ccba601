/*
 * Moves a ThreadConfig between its fields and a JSONObject. The fields are a pool name, sizes for
 * core threads, maximum threads and the queue, a priority, a keep-alive time, and monitoring
 * settings for delay, interval, sample rate and reporting. parseJson and toJson cast the model and
 * delegate to static helpers. Reading overwrites every field from the opt getters, and writing
 * emits only values that differ from their defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kit.text.StringHelper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.internal.StringDecoder;

import org.json.JSONObject;

public final class ThreadConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((ThreadConfig) model, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toFields((ThreadConfig) model, json);
    }
    
    /**
     * A null json returns early and changes nothing. Values are stored as read, with no range
     * checks between the sizes.
     */
    private static void parseFields(ThreadConfig threadConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        threadConfig.poolName = json.optString(StringHelper.resolve(new byte[0], 76));
        // The pool name is cleared when optString returns the text of JSONObject.NULL, so a JSON
        // null behaves like a missing key.
        if (JSONObject.NULL.toString().equals(threadConfig.poolName)) {
            threadConfig.poolName = "";
        }
        // Integer fields use optInt and time-like fields use optLong, so a missing key or a value
        // that cannot be read as a number yields 0.
        threadConfig.corePoolSize = json.optInt(StringDecoder.decode(new byte[0], 12));
        threadConfig.maxPoolSize = json.optInt(StringHelper.resolve(new byte[0], 116));
        threadConfig.queueSize = json.optInt(StringDecoder.decode(new byte[0], 192));
        threadConfig.threadPriority = json.optInt(StringDecoder.decode(new byte[0], 191));
        threadConfig.keepAliveTime = json.optLong(StringDecoder.decode(new byte[0], 83));
        threadConfig.monitorDelay = json.optLong(StringHelper.resolve(new byte[0], 96));
        threadConfig.interval = json.optLong(StringHelper.resolve(new byte[0], 63));
        threadConfig.sampleRate = json.optInt(StringHelper.resolve(new byte[0], 1));
        threadConfig.reportThreshold = json.optLong(StringHelper.resolve(new byte[0], 47));
        threadConfig.reportCount = json.optInt(StringDecoder.decode(new byte[0], 167));
    }
    
    /**
     * Each field is compared with its default: null or empty for the name, 0 for the numbers. It
     * is written only when it differs, so a config with only corePoolSize 4 and keepAliveTime
     * 30000 set yields a two-entry object.
     */
    private static JSONObject toFields(ThreadConfig threadConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String poolName = threadConfig.poolName;
        if (poolName != null && !poolName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 173), threadConfig.poolName);
        }
        int corePoolSize = threadConfig.corePoolSize;
        if (corePoolSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 101), corePoolSize);
        }
        int maxPoolSize = threadConfig.maxPoolSize;
        if (maxPoolSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 212), maxPoolSize);
        }
        int queueSize = threadConfig.queueSize;
        if (queueSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 160), queueSize);
        }
        int threadPriority = threadConfig.threadPriority;
        if (threadPriority != 0) {
            JsonUtils.putValue(json, StringHelper.resolve(new byte[0], 35), threadPriority);
        }
        // keepAliveTime, monitorDelay, interval and reportThreshold are longs, so their zero tests
        // and putValue calls use long values, unlike the int size, priority and count fields.
        long keepAliveTime = threadConfig.keepAliveTime;
        if (keepAliveTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 241), keepAliveTime);
        }
        long monitorDelay = threadConfig.monitorDelay;
        if (monitorDelay != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 172), monitorDelay);
        }
        long interval = threadConfig.interval;
        if (interval != 0) {
            JsonUtils.putValue(json, StringHelper.resolve(new byte[0], 220), interval);
        }
        int sampleRate = threadConfig.sampleRate;
        if (sampleRate != 0) {
            JsonUtils.putValue(json, StringHelper.resolve(new byte[0], 83), sampleRate);
        }
        long reportThreshold = threadConfig.reportThreshold;
        if (reportThreshold != 0) {
            JsonUtils.putValue(json, StringHelper.resolve(new byte[0], 112), reportThreshold);
        }
        int reportCount = threadConfig.reportCount;
        if (reportCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 219), reportCount);
        }
        return json;
    }
}
