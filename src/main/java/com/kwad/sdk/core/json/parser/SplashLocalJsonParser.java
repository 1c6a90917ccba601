/*
 * Stores a SplashLocalData timestamp and count as JSON and reads them back. The JsonParser methods
 * cast and delegate to static helpers. Missing keys read as 0, and toJson skips fields equal to 0,
 * so zero values make the round trip as absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.TextDecoder;
import com.kwad.components.ad.splashscreen.local.SplashLocalData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.support.decode.internal.StringDecoder;

import org.json.JSONObject;

public final class SplashLocalJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseLocalData((SplashLocalData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonLocalData((SplashLocalData) jsonModel, jSONObject);
    }

    private static void parseLocalData(SplashLocalData splashLocalData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong keeps the full 64-bit value; a key that is present but not numeric also yields
        // 0.
        splashLocalData.timestamp = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 207));
        splashLocalData.count = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 157));
    }

    private static JSONObject toJsonLocalData(SplashLocalData splashLocalData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset: a timestamp of 0 writes nothing.
        if (splashLocalData.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 99), splashLocalData.timestamp);
        }
        if (splashLocalData.count != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 175), splashLocalData.count);
        }
        return jSONObject;
    }
}
