/*
 * Converts a ToastJsHandler.ToastParams to and from JSON through its single text field, casting
 * the generic JsonModel in parseJson and toJson and delegating to parseFields and buildJson.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.components.core.webview.jshandler.misc.ToastJsHandler;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class JsTextParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((ToastJsHandler.ToastParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((ToastJsHandler.ToastParams) jsonModel, jSONObject);
    }

    /**
     * Null input leaves text unchanged; an absent key gives "", and the JSON null text "null" is
     * also mapped to "", so callers never see that literal.
     */
    private static void parseFields(ToastJsHandler.ToastParams toastParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        toastParams.text = jSONObject.optString(oOOOoOOO.oOOOoOOO(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(toastParams.text)) {
            toastParams.text = "";
        }
    }

    private static JSONObject buildJson(ToastJsHandler.ToastParams toastParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = toastParams.text;
        // Null or empty text is left out, and reading the result back gives "" anyway.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, lerq.oOOOoOOO(new byte[]{}, 89), toastParams.text);
        }
        return jSONObject;
    }
}
