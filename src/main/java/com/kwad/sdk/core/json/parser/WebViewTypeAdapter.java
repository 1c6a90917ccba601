/*
 * Maps the int type and sequence of JsTypeHandler.TypeData to and from a JSONObject; parseJson and
 * toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.components.core.webview.jshandler.JsTypeHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class WebViewTypeAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((JsTypeHandler.TypeData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((JsTypeHandler.TypeData) model, json);
    }

    private static void readFields(JsTypeHandler.TypeData typeData, JSONObject json) {
        if (json != null) {
            // optInt gives 0 for a missing or non-numeric key, the same value writeFields treats
            // as unset.
            typeData.type = json.optInt(lerq.oOOOoOOO(new byte[]{}, 249));
            typeData.sequence = json.optInt(lerq.oOOOoOOO(new byte[]{}, 206));
        }
    }

    /**
     * Returns the given object, or a new one when null; zero values add no key, so type 3 with
     * sequence 0 yields only the type entry.
     */
    private static JSONObject writeFields(JsTypeHandler.TypeData typeData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (typeData.type != 0) {
            JsonUtils.putValue(json, oOOOoOOO.oOOOoOOO(new byte[]{}, 108), typeData.type);
        }
        if (typeData.sequence != 0) {
            JsonUtils.putValue(json, lerq.oOOOoOOO(new byte[]{}, 9), typeData.sequence);
        }
        return json;
    }
}
