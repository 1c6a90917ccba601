/*
 * Maps the single content string of a SaveRequest to and from a JSONObject. parseJson and toJson
 * only cast the generic model and hand off to the private reader and writer, so passing any other
 * JsonModel type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.obfuscation.StringCipher;
import com.kwad.components.core.webview.jshandler.misc.SaveLocalHandler.SaveRequest;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import runtime.strings.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class AcInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((SaveRequest) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((SaveRequest) jsonModel, json);
    }

    /**
     * A null json leaves the request untouched, and a missing key makes optString return an empty
     * string.
     */
    private static void readFields(SaveRequest saveRequest, JSONObject json) {
        if (json != null) {
            saveRequest.content = json.optString(StringCipher.decode(new byte[]{}, 77));
            // optString yields the text "null" for JSON null values
            if (JSONObject.NULL.toString().equals(saveRequest.content)) {
                saveRequest.content = "";
            }
        }
    }

    private static JSONObject writeFields(SaveRequest saveRequest, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String content = saveRequest.content;
        // Empty or null content is left out, so reading the result back gives an empty string
        // rather than null.
        if (content != null && !content.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 60), saveRequest.content);
        }
        return json;
    }
}
