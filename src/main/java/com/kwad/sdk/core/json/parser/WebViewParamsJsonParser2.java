/*
 * Converts WebViewParamsHandler.Params, which carries one int status, to and from JSON. A missing
 * or non-numeric status parses as 0, and a status of 0 is left out when serializing, so 0 acts as
 * the unset value in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.ByteDecoder;
import com.kwad.components.core.webview.jshandler.WebViewParamsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class WebViewParamsJsonParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((WebViewParamsHandler.Params) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return serializeToJson((WebViewParamsHandler.Params) jsonModel, json);
    }

    private static void parseFromJson(WebViewParamsHandler.Params params, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is absent and truncates a fractional value, so 2.7 becomes
        // 2.
        params.status = json.optInt(ByteDecoder.decode(new byte[]{}, 255));
    }

    private static JSONObject serializeToJson(WebViewParamsHandler.Params params, JSONObject json) {
        if (json == null) {
            // With no target given, a new object is created and returned.
            json = new JSONObject();
        }
        // A status of 0 is skipped here and reads back as 0 through optInt.
        if (params.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 60), params.status);
        }
        return json;
    }
}
