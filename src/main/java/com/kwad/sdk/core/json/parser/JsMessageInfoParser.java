/*
 * Copies the one message string of a JsMessageInfo between the model and a JSONObject; the casts
 * in parseJson and toJson fix the model type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsMessageHandler.JsMessageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.core.decoder.StringDecoder;

import org.json.JSONObject;

public final class JsMessageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((JsMessageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((JsMessageInfo) model, json);
    }

    private static void parseFields(JsMessageInfo jsMessageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives an empty string for a missing key, while a JSON null comes back as the
        // text "null", which the next check also maps to empty.
        jsMessageInfo.message = json.optString(StringDecoder.decode(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(jsMessageInfo.message)) {
            jsMessageInfo.message = "";
        }
    }

    private static JSONObject writeFields(JsMessageInfo jsMessageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty messages are left out, matching the empty default the reader falls back
        // to.
        if (jsMessageInfo.message != null && !jsMessageInfo.message.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 157), jsMessageInfo.message);
        }
        return json;
    }
}
