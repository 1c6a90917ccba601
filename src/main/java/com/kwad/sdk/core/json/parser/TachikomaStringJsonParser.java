/*
 * Carries the single string value of a TachikomaStringInfo into and out of a JSONObject. Null, the
 * text "null" and the empty string are all treated alike as no value.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.AltStringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaStringInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class TachikomaStringJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((TachikomaStringInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TachikomaStringInfo) jsonModel, jSONObject);
    }

    private static void fromJson(TachikomaStringInfo tachikomaStringInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optString gives "" for a missing key, and a JSON null can come back as the text
            // "null". The check below turns that text into "", so a real string "null" is emptied
            // too.
            tachikomaStringInfo.value = jSONObject.optString(AltStringDecoder.decode(new byte[0], 20));
            if (JSONObject.NULL.toString().equals(tachikomaStringInfo.value)) {
                tachikomaStringInfo.value = "";
            }
        }
    }

    private static JSONObject toJson(TachikomaStringInfo tachikomaStringInfo, JSONObject jSONObject) {
        jSONObject = jSONObject == null ? new JSONObject() : jSONObject;
        // A null or empty value writes nothing, so reading that output back gives "" for the
        // field.
        if (!(tachikomaStringInfo.value == null || tachikomaStringInfo.value.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 206), tachikomaStringInfo.value);
        }
        return jSONObject;
    }
}
