/*
 * Copies the key and value strings of a KeyValueInfo between the object and a JSONObject.
 * parseJson and toJson cast the model and delegate to private static helpers that follow one
 * pattern: optString on read with JSON null cleared to an empty string, and JsonUtils.putValue on
 * write for non-empty fields only.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.legacy.LegacyStringDecoder;
import com.kwad.components.core.webview.jshandler.keyvalue.KeyValueInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.decode.core.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link KeyValueInfo} as JSON.
 */
public final class KeyValueInfoAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseKeyValueInfo((KeyValueInfo) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toKeyValueInfoJson((KeyValueInfo) model, json);
    }
    private static void parseKeyValueInfo(KeyValueInfo keyValueInfo, JSONObject json) {
        // A null input leaves every field unchanged instead of resetting it.
        if (json == null) {
            return;
        }
        // A missing entry yields "", so a key absent from the input reads as an empty string
        // rather than null.
        keyValueInfo.key = json.optString(LegacyStringDecoder.decode(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(keyValueInfo.key)) {
            keyValueInfo.key = "";
        }
        keyValueInfo.value = json.optString(StringDecoder.decode(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(keyValueInfo.value)) {
            keyValueInfo.value = "";
        }
    }
    private static JSONObject toKeyValueInfoJson(KeyValueInfo keyValueInfo, JSONObject json) {
        // When the caller passes an existing object, entries are added to it and that same object
        // is returned.
        if (json == null) {
            json = new JSONObject();
        }
        {
            if (keyValueInfo.key != null && !keyValueInfo.key.equals("")) {
                JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 237), keyValueInfo.key);
            }
            if (keyValueInfo.value != null && !keyValueInfo.value.equals("")) {
                JsonUtils.putValue(json, LegacyStringDecoder.decode(new byte[]{}, 31), keyValueInfo.value);
            }
        }
        return json;
    }
}
