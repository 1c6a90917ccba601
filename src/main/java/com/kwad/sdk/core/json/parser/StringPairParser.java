/*
 * Maps an ActivityHookConfig.HookTarget, a pair of strings held in first and second, to and from a
 * JSONObject. Reading turns a missing key or a JSON null into "". Writing skips null or empty
 * strings, so an empty pair gives an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.cipher.strings.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report2.ActivityHookConfig;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.cipher.decoder.StringDecoder;

import org.json.JSONObject;

public final class StringPairParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The model must be an ActivityHookConfig.HookTarget, or the cast throws.
        readFields((ActivityHookConfig.HookTarget) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ActivityHookConfig.HookTarget) model, json);
    }

    /**
     * With a null json, both strings keep their previous values.
     */
    private static void readFields(ActivityHookConfig.HookTarget hookTarget, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives "" for a missing key and "null" for a JSON null; the check maps the
        // second case to "".
        hookTarget.first = json.optString(StringDecoder.decode(new byte[]{}, 9));
        if (JSONObject.NULL.toString().equals(hookTarget.first)) {
            hookTarget.first = "";
        }
        hookTarget.second = json.optString(StringCipher.decode(new byte[]{}, 16));
        if (JSONObject.NULL.toString().equals(hookTarget.second)) {
            hookTarget.second = "";
        }
    }

    /**
     * Returns the given object, or a new one when json is null, with at most two keys added.
     */
    private static JSONObject writeFields(ActivityHookConfig.HookTarget hookTarget, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (hookTarget.first != null && !hookTarget.first.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 121), hookTarget.first);
        }
        // second is written independently of first, so a pair with only second set produces a
        // single key.
        if (hookTarget.second != null && !hookTarget.second.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 91), hookTarget.second);
        }
        return json;
    }
}
