/*
 * Converts a JsHandler.ErrorInfo to and from JSON with four flat fields: an int code, an int type,
 * a long timestamp and a boolean retry flag. Each public JsonParser method casts the generic model
 * and delegates to a private static helper. Parsing fills the model in place; writing fills the
 * given object, or a new one, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.text.cipher.StringCipher;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.impl.decoder.StringDecoder;

import org.json.JSONObject;

public final class ErrorCodeInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseErrorInfo((JsHandler.ErrorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((JsHandler.ErrorInfo) jsonModel, jSONObject);
    }

    private static void parseErrorInfo(JsHandler.ErrorInfo errorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A key that is absent or cannot be converted gives 0, 0L or false, and this overwrites
        // any earlier value.
        errorInfo.errorCode = jSONObject.optInt(StringCipher.decode(new byte[]{}, 81));
        errorInfo.errorType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 193));
        errorInfo.timestamp = jSONObject.optLong(StringCipher.decode(new byte[]{}, 252));
        errorInfo.retry = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 19));
    }

    private static JSONObject toJson(JsHandler.ErrorInfo errorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero and false are left out. Writing errorCode 0 adds no key, and an absent key read
        // back through optInt yields 0 again.
        if (errorInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 130), errorInfo.errorCode);
        }
        if (errorInfo.errorType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 50), errorInfo.errorType);
        }
        if (errorInfo.timestamp != 0L) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 5), errorInfo.timestamp);
        }
        if (errorInfo.retry) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 75), errorInfo.retry);
        }
        return jSONObject;
    }
}
