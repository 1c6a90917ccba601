/*
 * Converts an AdMatrixInfo.NativeMatrixAdInfo to and from JSON. Its only field handled here is a
 * nested AdInteractionInfo, which parses itself; this parser writes it through
 * JsonUtils.putJsonModel under one key.
 */
package com.kwad.sdk.core.json.parser;

import com.text.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.impl.decoder.StringDecoder;

import org.json.JSONObject;

public final class NativeMatrixAdInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInteractionInfo((AdMatrixInfo.NativeMatrixAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.NativeMatrixAdInfo) jsonModel, jSONObject);
    }

    private static void parseInteractionInfo(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Every parse with non-null JSON replaces any earlier AdInteractionInfo with a fresh one.
        // optJSONObject passes null when the key is missing or is not an object, and
        // AdInteractionInfo.parseJson receives that null as is.
        nativeMatrixAdInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        nativeMatrixAdInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 58)));
    }

    private static JSONObject toJson(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, StringCipher.decode(new byte[]{}, 182), nativeMatrixAdInfo.interactionInfo);
        return jSONObject;
    }
}
