/*
 * Reads and writes the single int value of TachikomaInfo2 as JSON. parseJson casts the model and
 * stores optInt of one key, which is 0 when the key is missing. toJson casts the model the same
 * way and writes value only when it is non-zero, into the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringprotect.runtime.decode.text.support.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseTachikomaInfo((TachikomaInfo2) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonTachikomaInfo((TachikomaInfo2) model, jSONObject);
    }

    private static void parseTachikomaInfo(TachikomaInfo2 tachikomaInfo, JSONObject jSONObject) {
        // A null JSONObject leaves value unchanged.
        if (jSONObject == null) {
            return;
        }
        tachikomaInfo.value = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 75));
    }

    private static JSONObject toJsonTachikomaInfo(TachikomaInfo2 tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A value of 0 produces no entry, so the returned object may be empty.
        if (tachikomaInfo.value != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 238), tachikomaInfo.value);
        }
        return jSONObject;
    }
}
