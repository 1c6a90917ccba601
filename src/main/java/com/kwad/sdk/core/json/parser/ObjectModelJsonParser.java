/*
 * Maps a ReflectChain to and from JSON: its key, label and path strings, a strict flag, a nested
 * MethodCall and a nested next ReflectChain. Nested values are read by calling parseJson on
 * freshly created models and written through JsonUtils.putModel, so each link's successor travels
 * as a nested JSON object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.util.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.ReflectChain;
import com.kwad.sdk.reflect.ReflectChain.MethodCall;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.core.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

public final class ObjectModelJsonParser implements JsonParser {

    private static void fromJson(ReflectChain reflectChain, JSONObject json) {
        if (json == null) {
            return;
        }
        reflectChain.key = json.optString(ByteStringDecoder.decode(new byte[]{}, 13));
        if (JSONObject.NULL.toString().equals(reflectChain.key)) {
            reflectChain.key = "";
        }
        reflectChain.label = json.optString(ByteStringDecoder.decode(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(reflectChain.label)) {
            reflectChain.label = "";
        }
        // optBoolean gives false when the key is missing, which matches toJson writing strict only
        // when it is true.
        reflectChain.strict = json.optBoolean(ByteStringDecoder.decode(new byte[]{}, 84));
        reflectChain.path = json.optString(ByteStringDecoder.decode(new byte[]{}, 81));
        if (JSONObject.NULL.toString().equals(reflectChain.path)) {
            reflectChain.path = "";
        }
        // Both nested models are replaced by new instances even when the JSON has no matching
        // object and optJSONObject returns null, so after parsing, methodCall and next are never
        // null.
        reflectChain.methodCall = new MethodCall();
        reflectChain.methodCall.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 158)));
        reflectChain.next = new ReflectChain();
        reflectChain.next.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 130)));
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((ReflectChain) jsonModel, json);
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns it. Empty
     * strings and a false strict are skipped.
     */
    private static JSONObject toJson(ReflectChain reflectChain, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(reflectChain.key == null || reflectChain.key.equals(""))) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 1), reflectChain.key);
        }
        if (!(reflectChain.label == null || reflectChain.label.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), reflectChain.label);
        }
        if (reflectChain.strict) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 85), reflectChain.strict);
        }
        if (!(reflectChain.path == null || reflectChain.path.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 109), reflectChain.path);
        }
        // Unlike the scalar fields, the nested models are passed to putModel with no null or empty
        // check here.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 154), reflectChain.methodCall);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 49), reflectChain.next);
        return json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ReflectChain) jsonModel, json);
    }
}
