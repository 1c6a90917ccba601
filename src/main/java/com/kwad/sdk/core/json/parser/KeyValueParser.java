/*
 * Maps the string key and integer value of a KeyValueInfo onto a JSONObject and back, with public
 * methods that cast the model for private static helpers. Reading turns a "null" text into an
 * empty key, and writing drops an empty or null key and a zero value.
 */
package com.kwad.sdk.core.json.parser;

import com.bytecodec.util.ByteStringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.modules.keyvalue.model.KeyValueInfo;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class KeyValueParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((KeyValueInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((KeyValueInfo) model, json);
    }

    private static void parseFields(KeyValueInfo keyValueInfo, JSONObject object) {
        if (null == object) {
            return;
        }
        keyValueInfo.key = object.optString(StringDecoder.decode(new byte[]{}, 246));
        if (JSONObject.NULL.toString().equals(keyValueInfo.key)) {
            keyValueInfo.key = "";
        }
        // optInt returns 0 for a missing or non-numeric entry, which writeFields treats as nothing
        // to write.
        keyValueInfo.value = object.optInt(ByteStringUtil.decode(new byte[]{}, 0));
    }

    private static JSONObject writeFields(KeyValueInfo object, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }
        // Both the null case and the empty-string case are skipped, so after a round trip the key
        // comes back as "" rather than null.
        if (object.key != null && !object.key.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteStringUtil.decode(new byte[]{}, 236), object.key);
        }
        if (object.value != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteStringUtil.decode(new byte[]{}, 241), object.value);
        }
        return json;
    }
}
