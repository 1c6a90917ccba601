/*
 * Converts a ReflectChain.MethodCall, made of a name, a cached flag and a list of argument values,
 * to and from JSON. Each argument is a ReflectChain.ReflectValue that parses itself from one array
 * element, so this parser only walks the array and collects the results in order. Serializing
 * leaves out an empty name and a false flag but always writes the argument list.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.ByteDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.ReflectChain;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((ReflectChain.MethodCall) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return serializeToJson((ReflectChain.MethodCall) jsonModel, json);
    }

    private static void parseFromJson(ReflectChain.MethodCall methodCall, JSONObject json) {
        if (json == null) {
            return;
        }
        methodCall.name = json.optString(ByteDecoder.decode(new byte[]{}, 10));
        // optString yields "null" for a JSON null, so that text is turned into an empty name.
        if (JSONObject.NULL.toString().equals(methodCall.name)) {
            methodCall.name = "";
        }
        // optBoolean gives false when the key is missing or its value is not a boolean or the text
        // "true".
        methodCall.cached = json.optBoolean(StringDecoder.decode(new byte[]{}, 144));
        // args is replaced on every parse, so a missing or non-array key leaves an empty list
        // rather than null or the previous arguments.
        methodCall.args = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 252));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ReflectChain.ReflectValue reflectValue = new ReflectChain.ReflectValue();
                // An element that is not an object reaches parseJson as null; a ReflectValue is
                // appended either way, so three array entries always give three args.
                reflectValue.parseJson(array.optJSONObject(i));
                methodCall.args.add(reflectValue);
            }
        }
    }

    private static JSONObject serializeToJson(ReflectChain.MethodCall methodCall, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String name = methodCall.name;
        if (!(name == null || name.equals(""))) {
            JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 212), methodCall.name);
        }
        // Only true is written; false is left out and reads back as false through optBoolean.
        if (methodCall.cached) {
            JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 168), methodCall.cached);
        }
        JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 139), methodCall.args);
        return json;
    }
}
