/*
 * Converts a BlockEventSnapshot (start time, repeat count, foreground flag, stack trace and
 * duration) to and from JSON. The JsonParser methods cast the model and delegate to static
 * helpers. The helpers read with the opt getters and write through JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kit.text.StringHelper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockEventSnapshot;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.internal.StringDecoder;

import org.json.JSONObject;

public final class BlockEventParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((BlockEventSnapshot) model, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toFields((BlockEventSnapshot) model, json);
    }
    
    /**
     * A null json returns without touching the snapshot; otherwise every field is overwritten, and
     * absent keys become 0, false or an empty string.
     */
    private static void parseFields(BlockEventSnapshot blockEventSnapshot, JSONObject json) {
        if (json == null) {
            return;
        }
        blockEventSnapshot.startTime = json.optLong(StringDecoder.decode(new byte[0], 33));
        // The fallback for a missing key comes from a resolved string parsed by the Integer
        // constructor, so a non-numeric result would throw NumberFormatException here.
        blockEventSnapshot.repeatCount = json.optInt(StringDecoder.decode(new byte[0], 110), new Integer(StringHelper.resolve(new byte[0], 2)).intValue());
        blockEventSnapshot.foreground = json.optBoolean(StringHelper.resolve(new byte[0], 124));
        blockEventSnapshot.stackTrace = json.optString(StringDecoder.decode(new byte[0], 149));
        // A JSON null comes back from optString as the same text as JSONObject.NULL.toString().
        // Mapping that text to an empty string makes a null value and a missing key look the same.
        if (JSONObject.NULL.toString().equals(blockEventSnapshot.stackTrace)) {
            blockEventSnapshot.stackTrace = "";
        }
        blockEventSnapshot.duration = json.optLong(StringHelper.resolve(new byte[0], 127));
    }
    
    /**
     * Zero times, a false flag and a null or empty stack trace are left out of the output; a null
     * json gets a new object.
     */
    private static JSONObject toFields(BlockEventSnapshot blockEventSnapshot, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long startTime = blockEventSnapshot.startTime;
        if (startTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 50), startTime);
        }
        // repeatCount is the only field written unconditionally, even when it is 0.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 178), blockEventSnapshot.repeatCount);
        boolean foreground = blockEventSnapshot.foreground;
        if (foreground) {
            JsonUtils.putValue(json, StringHelper.resolve(new byte[0], 84), foreground);
        }
        String stackTrace = blockEventSnapshot.stackTrace;
        if (stackTrace != null && !stackTrace.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 162), blockEventSnapshot.stackTrace);
        }
        long duration = blockEventSnapshot.duration;
        if (duration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 100), duration);
        }
        return json;
    }
}
