/*
 * Maps the single actionbarCardType integer of AdInfo.AdLiveTypeInfo between JSON and the model. A
 * zero value is omitted on write, and a missing key reads back as zero through optInt.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;

import strings.runtime.codec.text.core.StringDecoder;

import org.json.JSONObject;

public final class LiveTypeInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseLiveTypeInfo((AdInfo.AdLiveTypeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toLiveTypeInfo((AdInfo.AdLiveTypeInfo) jsonModel, jSONObject);
    }

    private static void parseLiveTypeInfo(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject jSONObject) {
        // A null JSON object leaves the existing card type untouched.
        if (jSONObject != null) {
            adLiveTypeInfo.actionbarCardType = jSONObject.optInt(StringDecoder.decode(new byte[0], 153));
        }
    }

    private static JSONObject toLiveTypeInfo(AdInfo.AdLiveTypeInfo adLiveTypeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped because optInt would return zero for the missing key anyway.
        if (adLiveTypeInfo.actionbarCardType != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[0], 151), adLiveTypeInfo.actionbarCardType);
        }
        return jSONObject;
    }
}
