/*
 * Reads and writes the nested interaction block of an AdMatrixInfo.SplashInfo. Parsing replaces
 * interactionInfo with a fresh AdInteractionInfo and lets that model parse the nested object.
 * Serialising writes the model back under a key through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.codec.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.support.decode.internal.StringDecoder;

import org.json.JSONObject;

public final class SplashInfoJsonParser2 implements JsonParser {

    private static void parseSplashInfo(AdMatrixInfo.SplashInfo splashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The model is created even when the nested key is absent, so after a non-null parse
        // interactionInfo is never null.
        splashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        // optJSONObject returns null for a missing key or a non-object value, and that null is
        // what the nested parser receives.
        splashInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 41)));
    }

    private static JSONObject toJsonSplashInfo(AdMatrixInfo.SplashInfo splashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decode(new byte[]{}, 223), splashInfo.interactionInfo);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseSplashInfo((AdMatrixInfo.SplashInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonSplashInfo((AdMatrixInfo.SplashInfo) jsonModel, jSONObject);
    }
}
