/*
 * Converts the int code and enabled flag of a TachikomaCallInfo to and from JSON. parseJson and
 * toJson cast to that type and delegate. Absent keys read as 0 and false. toJson writes only a
 * nonzero code and a true flag, so default values are left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.TextDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaCallInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaCallInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTachikomaCallInfo((TachikomaCallInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonTachikomaCallInfo((TachikomaCallInfo) jsonModel, jSONObject);
    }

    /**
     * A null object returns before the model is touched.
     */
    private static void parseTachikomaCallInfo(TachikomaCallInfo tachikomaCallInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaCallInfo.code = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 91));
        // With no fallback given, optBoolean yields false for a missing key; the strings "true"
        // and "false" are also accepted as booleans.
        tachikomaCallInfo.enabled = jSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 239));
    }

    private static JSONObject toJsonTachikomaCallInfo(TachikomaCallInfo tachikomaCallInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: code 0 with enabled false returns the input object with nothing added.
        if (tachikomaCallInfo.code != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 188), tachikomaCallInfo.code);
        }
        if (tachikomaCallInfo.enabled) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 64), tachikomaCallInfo.enabled);
        }
        return jSONObject;
    }
}
