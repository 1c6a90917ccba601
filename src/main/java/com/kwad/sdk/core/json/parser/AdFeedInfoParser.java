/*
 * Maps a feed-ad info model to and from JSON with two integer fields: video sound type and
 * auto-play type. Parsing does nothing for a null object. Serializing writes each field only when
 * it is non-zero, into the given object or into a new one when null is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.TextDecoder;

import protect.runtime.text.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class AdFeedInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdFeedInfo((AdInfo.AdFeedInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildAdFeedInfoJson((AdInfo.AdFeedInfo) jsonModel, jSONObject);
    }

    private static void parseAdFeedInfo(AdInfo.AdFeedInfo adFeedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each read falls back to 0 when its key is missing, so a model serialized with zeros and
        // parsed again keeps its zeros.
        adFeedInfo.videoSoundType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 224));
        adFeedInfo.videoAutoPlayType = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 122));
    }

    private static JSONObject buildAdFeedInfoJson(AdInfo.AdFeedInfo adFeedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For example, a sound type of 2 and an auto-play type of 0 produce an object with a
        // single entry.
        int i = adFeedInfo.videoSoundType;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 14), i);
        }
        int i2 = adFeedInfo.videoAutoPlayType;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 64), i2);
        }
        return jSONObject;
    }
}
