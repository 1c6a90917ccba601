/*
 * Reads and writes a draw-ad info model as JSON. parseJson fills a sound-type integer and a nested
 * live-type model. toJson writes them back, leaving the integer out when it is 0. Both public
 * methods cast the model to AdInfo.AdDrawInfo before delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.TextDecoder;

import org.json.JSONObject;

public final class AdDrawInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdDrawInfo((AdInfo.AdDrawInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildAdDrawInfoJson((AdInfo.AdDrawInfo) jsonModel, jSONObject);
    }

    private static void parseAdDrawInfo(AdInfo.AdDrawInfo adDrawInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, which matches toJson omitting a 0
        // value, so that default survives a round trip.
        adDrawInfo.videoSoundType = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 184));
        // A fresh nested model is created on every parse, even when the nested object is missing,
        // and it replaces any earlier one.
        adDrawInfo.liveTypeInfo = new AdInfo.AdLiveTypeInfo();
        adDrawInfo.liveTypeInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 241)));
    }

    private static JSONObject buildAdDrawInfoJson(AdInfo.AdDrawInfo adDrawInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = adDrawInfo.videoSoundType;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 10), i);
        }
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decode(new byte[]{}, 2), adDrawInfo.liveTypeInfo);
        return jSONObject;
    }
}
