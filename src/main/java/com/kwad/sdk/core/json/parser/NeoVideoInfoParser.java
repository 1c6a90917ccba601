/*
 * Converts an AdMatrixInfo.NeoVideoInfo to and from JSON by delegating its one nested
 * AdInteractionInfo field. The nested object's parseJson reads it, and JsonUtils.putJsonModel
 * writes it under a single key.
 */
package com.kwad.sdk.core.json.parser;

import com.text.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.impl.decoder.StringDecoder;

import org.json.JSONObject;

public final class NeoVideoInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInteractionInfo((AdMatrixInfo.NeoVideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.NeoVideoInfo) jsonModel, jSONObject);
    }

    private static void parseInteractionInfo(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Every parse with non-null JSON swaps in a new AdInteractionInfo and drops the previous
        // one. If the key is missing or is not an object, optJSONObject hands null to its
        // parseJson.
        neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 251)));
    }

    private static JSONObject toJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, StringCipher.decode(new byte[]{}, 119), neoVideoInfo.interactionInfo);
        return jSONObject;
    }
}
