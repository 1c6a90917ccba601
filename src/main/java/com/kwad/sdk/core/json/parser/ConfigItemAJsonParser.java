/*
 * Reads and writes the two int fields of a KeyedConfigItem.ValuePair against a JSONObject. The
 * public JsonParser methods cast the generic model and pass it to the matching private static
 * overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.k.util.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.KeyedConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.support.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class ConfigItemAJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJson((KeyedConfigItem.ValuePair) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJson((KeyedConfigItem.ValuePair) model, jSONObject);
    }

    private static void parseJson(KeyedConfigItem.ValuePair valuePair, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // When the key is absent or not numeric, optInt returns the fallback. That fallback is
        // parsed from a decoded string with new Integer on every call, so a decoded string that is
        // not a whole number throws NumberFormatException here.
        valuePair.firstValue = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 192), new Integer(TextDecoder.decode(new byte[]{}, 114)).intValue());
        valuePair.secondValue = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 68), new Integer(StringDecoder.decode(new byte[]{}, 226)).intValue());
    }

    private static JSONObject toJson(KeyedConfigItem.ValuePair valuePair, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both values are written without a zero check. Parsing falls back to defaults, so this
        // lets a stored 0 read back as 0 rather than as the fallback.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 130), valuePair.firstValue);
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 173), valuePair.secondValue);
        return jSONObject;
    }
}
