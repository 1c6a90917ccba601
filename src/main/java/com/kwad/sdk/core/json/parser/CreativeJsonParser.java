/*
 * Maps the creative id and ad style of JsAdInfoParams to and from JSON; reading supplies defaults
 * parsed from decoded numeric strings, and writing always emits both fields.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringCipher;
import com.kwad.components.core.webview.jshandler.JsAdInfoHandler.JsAdInfoParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.core.StringDecoder;

import org.json.JSONObject;

public final class CreativeJsonParser implements JsonParser {
    private static void parseInfo(JsAdInfoParams jsAdInfoParams, JSONObject jSONObject) {
        // With a null object both fields keep their current values.
        if (jSONObject != null) {
            // Fallback values are parsed from encoded numeric strings
            jsAdInfoParams.creativeId = jSONObject.optLong(StringCipher.decode(new byte[]{}, 248), new Long(StringDecoder.decode(new byte[]{}, 212)).longValue());
            // The same eager fallback applies to the int field; the boxed Integer is unboxed
            // before optInt uses it.
            jsAdInfoParams.adStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 204), new Integer(StringDecoder.decode(new byte[]{}, 164)).intValue());
        }
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInfo((JsAdInfoParams) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        JsAdInfoParams jsAdInfoParams2 = (JsAdInfoParams) model;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // There is no zero check here, so both values are written every time and a zero id still
        // appears in the output.
        JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 104), jsAdInfoParams2.creativeId);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 191), jsAdInfoParams2.adStyle);
        return jSONObject;
    }
}
