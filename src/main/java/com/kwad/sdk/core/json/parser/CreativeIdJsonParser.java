/*
 * Reads and writes the creativeId field of an AdWebViewHandler.AdWebViewParams to and from a
 * JSONObject. parseJson and toJson cast the generic model and hand off to private static helpers.
 * Reading does nothing when the JSON is null. Writing creates a new object when none is passed in,
 * fills it and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.text.crypt.StringDecryptor;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class CreativeIdJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if a different JsonModel subtype is passed in.
        readFields((com.kwad.components.core.webview.jshandler.AdWebViewHandler.AdWebViewParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((com.kwad.components.core.webview.jshandler.AdWebViewHandler.AdWebViewParams) model, json);
    }

    private static void readFields(com.kwad.components.core.webview.jshandler.AdWebViewHandler.AdWebViewParams params, JSONObject json) {
        if (json == null) {
            return;
        }
        byte[] creativeIdKeyBytes = new byte[0];
        // optLong uses the parsed fallback when the key is missing or its value is not numeric.
        params.creativeId = json.optLong(StringDecoder.decode(creativeIdKeyBytes, 107), new Long(StringDecoder.decode(new byte[0], 144)).longValue());
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.AdWebViewHandler.AdWebViewParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        byte[] creativeIdKeyBytes = new byte[0];
        // creativeId is written every time, even when it is zero.
        JsonUtils.putValue(json, StringDecryptor.decode(creativeIdKeyBytes, 49), params.creativeId);
        return json;
    }
}
