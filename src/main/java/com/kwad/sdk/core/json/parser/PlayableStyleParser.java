/*
 * Reads and writes the playableOrientation int of AdInfo.PlayableStyleInfo as one JSON entry,
 * after casting the JsonModel to that type.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.cipher.decode.StringDecrypter;

import org.json.JSONObject;

public final class PlayableStyleParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdInfo.PlayableStyleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.PlayableStyleInfo) model, json);
    }

    private static void readFields(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or not numeric, the same value writeFields
        // treats as unset.
        playableStyleInfo.playableOrientation = json.optInt(StringDecoder.decode(new byte[]{}, 94));
    }

    private static JSONObject writeFields(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is omitted, so the output holds no key unless the orientation is non-zero; a null
        // json gets a new object first.
        if (playableStyleInfo.playableOrientation != 0) {
            JsonUtils.putValue(json, StringDecrypter.decrypt(new byte[]{}, 180), playableStyleInfo.playableOrientation);
        }
        return json;
    }
}
