/*
 * Converts the three string fields of a JsHandler.JsHandlerCallback to and from a JSONObject.
 * parseJson and toJson take the generic JsonModel, cast it to the callback type and hand off to
 * private static helpers, so passing a model of another type throws ClassCastException. Reading
 * fills each field from a decoded key and turns the text "null" into an empty string. Writing
 * leaves out any field that is null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class AdJsInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((JsHandler.JsHandlerCallback) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((JsHandler.JsHandlerCallback) jsonModel, jSONObject);
    }

    private static void fromJson(JsHandler.JsHandlerCallback jsHandlerCallback, JSONObject jSONObject) {
        // A null source returns early, so all three fields keep their previous values rather than
        // being cleared.
        if (jSONObject == null) {
            return;
        }
        // optString returns "" for a missing key, but a JSON null (or the literal string "null")
        // comes back as the text "null", which the next check maps to "".
        jsHandlerCallback.primaryValue = jSONObject.optString(StringCipher.decode(new byte[0], 95));
        if (JSONObject.NULL.toString().equals(jsHandlerCallback.primaryValue)) {
            jsHandlerCallback.primaryValue = "";
        }
        jsHandlerCallback.secondaryValue = jSONObject.optString(StringDecoder.decode(new byte[0], 3));
        if (JSONObject.NULL.toString().equals(jsHandlerCallback.secondaryValue)) {
            jsHandlerCallback.secondaryValue = "";
        }
        jsHandlerCallback.extraValue = jSONObject.optString(StringDecoder.decode(new byte[0], 198));
        if (JSONObject.NULL.toString().equals(jsHandlerCallback.extraValue)) {
            jsHandlerCallback.extraValue = "";
        }
    }

    private static JSONObject toJson(JsHandler.JsHandlerCallback jsHandlerCallback, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With no target supplied a fresh object is created, so the return value is never
            // null.
            jSONObject = new JSONObject();
        }
        String str = jsHandlerCallback.primaryValue;
        // Skipping empty strings keeps the output small. Reading the result back still gives ""
        // for that field, because optString defaults to "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 159), jsHandlerCallback.primaryValue);
        }
        String str2 = jsHandlerCallback.secondaryValue;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 127), jsHandlerCallback.secondaryValue);
        }
        String str3 = jsHandlerCallback.extraValue;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 188), jsHandlerCallback.extraValue);
        }
        return jSONObject;
    }
}
