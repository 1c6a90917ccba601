/*
 * Converts the single tkTimeout setting of AdMatrixInfo.SplashPlayCardTKInfo between model and
 * JSON. Reading supplies a decoded default for a missing key. Writing puts the current value every
 * time, including 0.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.support.decode.internal.StringDecoder;

import org.json.JSONObject;

public final class SplashPlayCardTKInfoJsonParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parsePlayCardTKInfo((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonPlayCardTKInfo((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, jSONObject);
    }

    private static void parsePlayCardTKInfo(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback string is decoded and parsed by new Integer on every call, even when the
        // key exists, and a non-numeric decoded string would throw NumberFormatException here.
        splashPlayCardTKInfo.tkTimeout = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 30), new Integer(TextDecoder.decode(new byte[]{}, 154)).intValue());
    }

    private static JSONObject toJsonPlayCardTKInfo(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // There is no zero check, so the field is always written and a later parse reads it back
        // instead of falling to the default.
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 97), splashPlayCardTKInfo.tkTimeout);
        return jSONObject;
    }
}
