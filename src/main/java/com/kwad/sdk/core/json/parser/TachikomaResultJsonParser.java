/*
 * Moves the status, error code and error message of a ResultHandler2.TKResult between the model
 * and JSON. The JsonParser methods cast and delegate to static helpers. Parsing defaults missing
 * numbers to 0 and a missing message to "". Serialising skips zero numbers and a null or empty
 * message, so a result with status 0 and no error yields an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.TextDecoder;
import com.kwad.components.core.webview.tachikoma.bridge.ResultHandler2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.support.decode.internal.StringDecoder;

import org.json.JSONObject;

public final class TachikomaResultJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTachikomaResult((ResultHandler2.TKResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonTachikomaResult((ResultHandler2.TKResult) jsonModel, jSONObject);
    }

    /**
     * Returns early on null, leaving the result's fields as they were set before.
     */
    private static void parseTachikomaResult(ResultHandler2.TKResult tKResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Non-numeric values also read as 0.
        tKResult.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 6));
        tKResult.errorCode = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 212));
        tKResult.errorMsg = jSONObject.optString(StringDecoder.decode(new byte[]{}, 93));
        // A JSON null comes back as the text "null"; keep it as empty instead
        if (JSONObject.NULL.toString().equals(tKResult.errorMsg)) {
            tKResult.errorMsg = "";
        }
    }

    /**
     * A passed-in object is reused, so the caller can merge these keys into existing JSON.
     */
    private static JSONObject toJsonTachikomaResult(ResultHandler2.TKResult tKResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (tKResult.status != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 9), tKResult.status);
        }
        if (tKResult.errorCode != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 82), tKResult.errorCode);
        }
        // The local copy serves only the null and empty check; the field itself is what gets
        // written.
        String str = tKResult.errorMsg;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 114), tKResult.errorMsg);
        }
        return jSONObject;
    }
}
