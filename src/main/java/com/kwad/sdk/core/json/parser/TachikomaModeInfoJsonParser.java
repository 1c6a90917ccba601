/*
 * Converts the single int mode of a TachikomaModeInfo to and from JSON. A missing key reads as 0,
 * and a mode of 0 is not written, so 0 round-trips as an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.components.core.webview.tachikoma.model.TachikomaModeInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.codec.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class TachikomaModeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TachikomaModeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TachikomaModeInfo) jsonModel, jSONObject);
    }

    private static void parseFields(TachikomaModeInfo tachikomaModeInfo, JSONObject jSONObject) {
        // A null source keeps the current mode.
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 when the key is absent or its value is not numeric.
        tachikomaModeInfo.mode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 181));
    }

    private static JSONObject writeFields(TachikomaModeInfo tachikomaModeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = tachikomaModeInfo.mode;
        // Only a non-zero mode is written. For example, mode 2 adds one key, while mode 0 returns
        // the object unchanged.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 220), i);
        }
        return jSONObject;
    }
}
