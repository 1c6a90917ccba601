/*
 * Reads and writes AdInfo.AdShowVideoH5Info: a page type integer and three booleans for looping,
 * muting and click handling of video at H5. Each field is read with the opt getter's zero or false
 * default. Serialising writes a field only when it differs from that default, so an all-default
 * model adds nothing to the target object.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class AdShowVideoH5InfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdInfo.AdShowVideoH5Info) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.AdShowVideoH5Info) jsonModel, jSONObject);
    }

    private static void fromJson(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric key reads as 0, and a missing boolean reads as false.
        // optBoolean also accepts the strings "true" and "false".
        adShowVideoH5Info.showPageType = jSONObject.optInt(StringDecoder.decode(new byte[0], 235));
        adShowVideoH5Info.videoAutoLoopAtH5 = jSONObject.optBoolean(StringCipher.decode(new byte[0], 31));
        adShowVideoH5Info.videoMutedAtH5 = jSONObject.optBoolean(StringCipher.decode(new byte[0], 242));
        adShowVideoH5Info.videoClickAtH5 = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 196));
    }

    private static JSONObject toJson(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Because zero is skipped, a page type explicitly set to 0 and one never set look the same
        // after a round trip.
        if (adShowVideoH5Info.showPageType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 136), adShowVideoH5Info.showPageType);
        }
        if (adShowVideoH5Info.videoAutoLoopAtH5) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 209), adShowVideoH5Info.videoAutoLoopAtH5);
        }
        if (adShowVideoH5Info.videoMutedAtH5) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[0], 17), adShowVideoH5Info.videoMutedAtH5);
        }
        if (adShowVideoH5Info.videoClickAtH5) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 33), adShowVideoH5Info.videoClickAtH5);
        }
        // The caller's object is modified in place and returned. Only puts are done, so keys
        // already present stay even when this model's field is at its default.
        return jSONObject;
    }
}
