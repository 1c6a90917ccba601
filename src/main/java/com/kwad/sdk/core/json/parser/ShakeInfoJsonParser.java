/*
 * Reads and writes the six fields of AdMatrixInfo.ShakeInfo: two texts, two ints and two flags.
 * fillShakeInfo overwrites each from the JSON, with org.json defaults for missing keys, and
 * buildShakeInfo emits only fields that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.obfuscator.strings.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protector.strings.runtime.decoding.impl.StringDecoder;

import org.json.JSONObject;

public final class ShakeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillShakeInfo((AdMatrixInfo.ShakeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildShakeInfo((AdMatrixInfo.ShakeInfo) model, json);
    }

    private static void fillShakeInfo(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A JSON null arrives from optString as the text "null", which the next check maps to "",
        // matching the missing-key case.
        shakeInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 140));
        if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = json.optString(StringCipher.decode(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
            shakeInfo.subtitle = "";
        }
        shakeInfo.acceleration = json.optInt(StringCipher.decode(new byte[]{}, 24));
        // optBoolean yields false for a missing key, so clickDisabled and enable default to false.
        shakeInfo.clickDisabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 117));
        shakeInfo.componentIndex = json.optInt(StringDecoder.decode(new byte[]{}, 211));
        shakeInfo.enable = json.optBoolean(StringDecoder.decode(new byte[]{}, 84));
    }

    /**
     * Booleans are written only when true and ints only when non-zero; for example acceleration 0
     * with enable false adds no key for either.
     */
    private static JSONObject buildShakeInfo(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (shakeInfo.title != null && !shakeInfo.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 89), shakeInfo.title);
        }
        if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 2), shakeInfo.subtitle);
        }
        if (shakeInfo.acceleration != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 187), shakeInfo.acceleration);
        }
        if (shakeInfo.clickDisabled) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 158), shakeInfo.clickDisabled);
        }
        if (shakeInfo.componentIndex != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 58), shakeInfo.componentIndex);
        }
        if (shakeInfo.enable) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 153), shakeInfo.enable);
        }
        return json;
    }
}
