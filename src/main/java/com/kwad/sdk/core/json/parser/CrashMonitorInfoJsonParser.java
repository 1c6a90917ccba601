/*
 * Converts a CrashMonitorInfo between its seven string fields and an org.json object. parseJson
 * reads every field with optString and turns the "null" text into "". toJson writes back only
 * non-empty fields and creates the target object when none is passed. Keys in each direction come
 * from their own decode calls.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class CrashMonitorInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Because of the cast, a model of any other type fails with ClassCastException before any
        // field is touched.
        parseJson((CrashMonitorInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((CrashMonitorInfo) model, json);
    }

    /**
     * Each read is independent of the others, so one missing key only resets that one field to "".
     */
    private static void parseJson(CrashMonitorInfo crashMonitorInfo, JSONObject json) {
        if (json != null) {
            crashMonitorInfo.appId = json.optString(StringCipher.decode(new byte[]{}, 194));
            // For example, a JSON null value reads as "null" and is stored as "", while a real
            // string such as "abc" passes through unchanged.
            if (JSONObject.NULL.toString().equals(crashMonitorInfo.appId)) {
                crashMonitorInfo.appId = "";
            }
            crashMonitorInfo.name = json.optString(StringCipher.decode(new byte[]{}, 133));
            if (JSONObject.NULL.toString().equals(crashMonitorInfo.name)) {
                crashMonitorInfo.name = "";
            }
            crashMonitorInfo.version = json.optString(StringCipher.decode(new byte[]{}, 209));
            if (JSONObject.NULL.toString().equals(crashMonitorInfo.version)) {
                crashMonitorInfo.version = "";
            }
            crashMonitorInfo.tag = json.optString(StringCipher.decode(new byte[]{}, 61));
            if (JSONObject.NULL.toString().equals(crashMonitorInfo.tag)) {
                crashMonitorInfo.tag = "";
            }
            crashMonitorInfo.type = json.optString(StringCipher.decode(new byte[]{}, 16));
            if (JSONObject.NULL.toString().equals(crashMonitorInfo.type)) {
                crashMonitorInfo.type = "";
            }
            crashMonitorInfo.message = json.optString(StringDecoder.decode(new byte[]{}, 173));
            if (JSONObject.NULL.toString().equals(crashMonitorInfo.message)) {
                crashMonitorInfo.message = "";
            }
            crashMonitorInfo.extra = json.optString(StringDecoder.decode(new byte[]{}, 246));
            if (JSONObject.NULL.toString().equals(crashMonitorInfo.extra)) {
                crashMonitorInfo.extra = "";
            }
        }
    }

    /**
     * The method returns the object it wrote into. A caller can pass an object that already holds
     * other keys and get it back with these fields added.
     */
    private static JSONObject toJson(CrashMonitorInfo crashMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A field that is null or "" produces no key, so this method writes no empty strings for
        // the model.
        if (!(crashMonitorInfo.appId == null || crashMonitorInfo.appId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 16), crashMonitorInfo.appId);
        }
        if (!(crashMonitorInfo.name == null || crashMonitorInfo.name.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 162), crashMonitorInfo.name);
        }
        if (!(crashMonitorInfo.version == null || crashMonitorInfo.version.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 155), crashMonitorInfo.version);
        }
        if (!(crashMonitorInfo.tag == null || crashMonitorInfo.tag.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 210), crashMonitorInfo.tag);
        }
        if (!(crashMonitorInfo.type == null || crashMonitorInfo.type.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 251), crashMonitorInfo.type);
        }
        if (!(crashMonitorInfo.message == null || crashMonitorInfo.message.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 68), crashMonitorInfo.message);
        }
        if (!(crashMonitorInfo.extra == null || crashMonitorInfo.extra.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 96), crashMonitorInfo.extra);
        }
        return json;
    }
}
