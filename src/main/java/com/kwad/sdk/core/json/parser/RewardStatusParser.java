/*
 * Converts a StatusJsHandler.StatusData to and from JSON through one int status field.
 */
package com.kwad.sdk.core.json.parser;

import com.text.cipher.StringCipher;
import com.kwad.components.ad.reward.jshandler.StatusJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardStatusParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Casting to StatusData throws ClassCastException for any other JsonModel type.
        parseStatus((StatusJsHandler.StatusData) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((StatusJsHandler.StatusData) jsonModel, jSONObject);
    }

    private static void parseStatus(StatusJsHandler.StatusData statusData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric status reads as 0 and overwrites any previous value.
        statusData.status = jSONObject.optInt(StringCipher.decode(new byte[]{}, 70));
    }

    private static JSONObject toJson(StatusJsHandler.StatusData statusData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is not written, so the returned object holds only what the caller passed
        // in, or nothing if it was created here.
        if (statusData.status != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 190), statusData.status);
        }
        return jSONObject;
    }
}
