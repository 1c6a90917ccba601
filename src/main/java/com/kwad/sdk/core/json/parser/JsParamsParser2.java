/*
 * Copies the one string field of JsParamsHandler.Params between the model and a JSONObject through
 * the generic JsonParser interface. parseJson casts the model and hands it to readFields, and
 * toJson casts it and hands it to writeFields, which returns the object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.encrypted.strings.util;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsParamsParser2 implements JsonParser {
    /**
     * A model of any other type fails the cast with ClassCastException, and a null jsonobject
     * leaves the model untouched.
     */
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((com.kwad.components.core.webview.jshandler.JsParamsHandler.Params) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((com.kwad.components.core.webview.jshandler.JsParamsHandler.Params) jsonmodel, jsonobject);
    }

    private static void readFields(com.kwad.components.core.webview.jshandler.JsParamsHandler.Params params, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        params.jsParam = jsonobject.optString(util.decode(new byte[]{}, 185));
        // For a JSON null value optString yields the text "null", so that case is stored as an
        // empty string, and so is a literal "null" string.
        if (JSONObject.NULL.toString().equals(params.jsParam)) {
            params.jsParam = "";
        }
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.JsParamsHandler.Params params, JSONObject jsonobject) {
        // A null target gets a fresh object, so callers can build from scratch; a null or empty
        // jsParam is left out, the same way readFields turns a missing key into "".
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        if (params.jsParam != null && !params.jsParam.equals("")) {
            JsonUtils.putValue(jsonobject, util.decode(new byte[]{}, 14), params.jsParam);
        }
        return jsonobject;
    }
}
