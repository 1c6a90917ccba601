/*
 * Converts a TaskStat record to and from JSON: ad style, task type, count and a long timestamp.
 * Parsing fills all four fields from org.json's numeric getters, so absent keys become 0.
 * Serializing writes only non-zero fields, which keeps a round trip stable because a dropped zero
 * parses back as zero.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.ByteDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.TaskStat;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class RequestModelJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((TaskStat) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return serializeToJson((TaskStat) jsonModel, json);
    }

    private static void parseFromJson(TaskStat taskStat, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt truncates a fractional number, so a value of 3.9 is stored as 3.
        taskStat.adStyle = json.optInt(ByteDecoder.decode(new byte[]{}, 151));
        taskStat.taskType = json.optInt(StringDecoder.decode(new byte[]{}, 177));
        taskStat.count = json.optInt(StringDecoder.decode(new byte[]{}, 159));
        // optLong keeps values above 2147483647 that an int read would not hold.
        taskStat.timestamp = json.optLong(ByteDecoder.decode(new byte[]{}, 219));
    }

    private static JSONObject serializeToJson(TaskStat taskStat, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each zero field is treated as unset and omitted from the output.
        if (taskStat.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 170), taskStat.adStyle);
        }
        if (taskStat.taskType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 239), taskStat.taskType);
        }
        if (taskStat.count != 0) {
            JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 14), taskStat.count);
        }
        // A timestamp of 0 is left out like the int fields and parses back as 0.
        if (taskStat.timestamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 188), taskStat.timestamp);
        }
        return json;
    }
}
