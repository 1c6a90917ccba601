/*
 * Maps the single integer type field of a BiInfo to and from a JSONObject. The JsonParser entry
 * points cast the generic model and hand off to private static helpers, so passing any other model
 * class throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.info.BiInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class BiInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((BiInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((BiInfo) jsonModel, jSONObject);
    }

    private static void fromJson(BiInfo biInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optInt yields 0 when the key is absent or not numeric, so a missing value reads the
            // same as an explicit 0.
            biInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[0], 253));
        }
    }

    private static JSONObject toJson(BiInfo biInfo, JSONObject jSONObject) {
        jSONObject = jSONObject == null ? new JSONObject() : jSONObject;
        // A zero type is left out, and reading such output back through optInt gives 0 again.
        if (biInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 157), biInfo.type);
        }
        return jSONObject;
    }
}
