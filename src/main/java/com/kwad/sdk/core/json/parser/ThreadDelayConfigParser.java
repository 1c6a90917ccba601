/*
 * Maps a ThreadDelayConfig, made of a delay threshold, a maximum count and an interval, to and
 * from JSON with the cast-and-delegate pattern the other parsers use.
 */
package com.kwad.sdk.core.json.parser;

import com.kit.text.StringHelper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadDelayConfig;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.internal.StringDecoder;

import org.json.JSONObject;

public final class ThreadDelayConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((ThreadDelayConfig) model, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toFields((ThreadDelayConfig) model, json);
    }
    
    /**
     * delayThreshold and maxCount are read as int and interval as long. Absent keys give 0, and a
     * null json changes nothing.
     */
    private static void parseFields(ThreadDelayConfig threadDelayConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        threadDelayConfig.delayThreshold = json.optInt(StringDecoder.decode(new byte[0], 173));
        threadDelayConfig.maxCount = json.optInt(StringDecoder.decode(new byte[0], 176));
        threadDelayConfig.interval = json.optLong(StringDecoder.decode(new byte[0], 121));
    }
    
    /**
     * Only nonzero values are written. A config with delayThreshold 0, maxCount 3 and interval 500
     * produces two entries. A null json is replaced by a new object, which is returned.
     */
    private static JSONObject toFields(ThreadDelayConfig threadDelayConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int delayThreshold = threadDelayConfig.delayThreshold;
        if (delayThreshold != 0) {
            JsonUtils.putValue(json, StringHelper.resolve(new byte[0], 207), delayThreshold);
        }
        int maxCount = threadDelayConfig.maxCount;
        if (maxCount != 0) {
            JsonUtils.putValue(json, StringHelper.resolve(new byte[0], 102), maxCount);
        }
        long interval = threadDelayConfig.interval;
        if (interval != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 188), interval);
        }
        return json;
    }
}
