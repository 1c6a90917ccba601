/*
 * Carries the single int type field of TachikomaInfo between the object and JSON, with parseJson
 * and toJson casting the generic model and delegating to parseFields and buildJson.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class TachikomaParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TachikomaInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((TachikomaInfo) jsonModel, jSONObject);
    }

    /**
     * Null input keeps the current type; an absent or non-numeric key sets it to 0.
     */
    private static void parseFields(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaInfo.type = jSONObject.optInt(lerq.oOOOoOOO(new byte[]{}, 11));
    }

    private static JSONObject buildJson(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A type of 0 is not written, and reading the result back yields 0 again through optInt's
        // default.
        if (tachikomaInfo.type != 0) {
            JsonUtils.putValue(jSONObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 206), tachikomaInfo.type);
        }
        return jSONObject;
    }
}
