/*
 * Reads and writes a web view's integer status and progress as JSON for the JsonParser interface.
 * Parsing stores 0 for either key when it is missing or not a number. Writing leaves out any value
 * equal to 0, so a zeroed model adds no keys, and an object that is passed in is filled and
 * returned, not copied.
 */
package com.kwad.sdk.core.json.parser;

import com.text.decoder.ByteStringDecoder;
import com.kwad.components.core.webview.bridge.model.WebViewStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.codec.bytes.decoder.StringDecoder;

import org.json.JSONObject;

public final class WebViewStatusConverter implements JsonParser {
    @Override
    public final void parseJson(final JsonModel jsonModel,
                                final JSONObject jsonObject) {
        parseWebViewStatus((WebViewStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel,
                                   final JSONObject jsonObject) {
        return toWebViewStatusJson((WebViewStatus) jsonModel, jsonObject);
    }

    private static void parseWebViewStatus(final WebViewStatus target,
                                           final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing key, and a fractional number such as 42.7 is cut to 42.
        target.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 239));
        target.progress = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 74));
    }

    private static JSONObject toWebViewStatusJson(final WebViewStatus target,
                                                  JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is skipped for both fields, matching what parsing yields for an absent key;
        // negative values are still written.
        if (target.status != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 170), target.status);
        }
        if (target.progress != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 45), target.progress);
        }
        return jsonObject;
    }
}
