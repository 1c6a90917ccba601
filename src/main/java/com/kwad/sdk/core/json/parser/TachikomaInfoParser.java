/*
 * Reads and writes the single integer version code of a TachikomaInfo as JSON, omitting it from
 * the output when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.TextDecoder;

import org.json.JSONObject;

public final class TachikomaInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTachikomaInfo((TachikomaInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildTachikomaInfoJson((TachikomaInfo) jsonModel, jSONObject);
    }

    private static void parseTachikomaInfo(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric value, the same value toJson leaves out,
        // so 0 round-trips as an absent key.
        tachikomaInfo.versionCode = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 194));
    }

    private static JSONObject buildTachikomaInfoJson(TachikomaInfo tachikomaInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = tachikomaInfo.versionCode;
        // A version code of 5 is written as one entry, while a code of 0 leaves the returned
        // object unchanged.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 183), i);
        }
        return jSONObject;
    }
}
