/*
 * Converts AdLogReporter.Result2, an int code plus a msg string, to and from an org.json object.
 * The public methods cast and delegate, and the private pair does the work, treating code 0 and an
 * empty msg as absent on output.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringCipher;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class ResultJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdLogReporter.Result2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdLogReporter.Result2) model, json);
    }

    private static void parseJson(AdLogReporter.Result2 result2, JSONObject json) {
        if (json != null) {
            // optInt also converts numeric strings, so a value of "200" reads as 200. A missing or
            // non-numeric value gives 0.
            result2.code = json.optInt(StringDecoder.decode(new byte[]{}, 140));
            result2.msg = json.optString(StringDecoder.decode(new byte[]{}, 192));
            if (JSONObject.NULL.toString().equals(result2.msg)) {
                result2.msg = "";
            }
        }
    }

    private static JSONObject toJson(AdLogReporter.Result2 result2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A negative code is non-zero and is written; only 0 is dropped.
        if (result2.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 203), result2.code);
        }
        if (!(result2.msg == null || result2.msg.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 168), result2.msg);
        }
        return json;
    }
}
