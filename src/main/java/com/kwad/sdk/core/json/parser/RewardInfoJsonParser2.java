/*
 * Serializes the rewardType and rewardCount integers of a RewardInfo to a JSONObject and back. The
 * usual parseJson and toJson casts route each call into private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.AltStringDecoder;
import com.kwad.components.ad.reward.interaction.RewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoJsonParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((RewardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((RewardInfo) jsonModel, jSONObject);
    }

    private static void fromJson(RewardInfo rewardInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // When the key is absent, rewardType falls back to an Integer parsed from a decoded
            // string. That parse runs on every call with non-null input and throws
            // NumberFormatException if the string is not an integer.
            rewardInfo.rewardType = jSONObject.optInt(StringDecoder.decode(new byte[0], 204), new Integer(StringDecoder.decode(new byte[0], 158)).intValue());
            // rewardCount has no explicit fallback, so a missing key reads as 0.
            rewardInfo.rewardCount = jSONObject.optInt(AltStringDecoder.decode(new byte[0], 81));
        }
    }

    private static JSONObject toJson(RewardInfo rewardInfo, JSONObject jSONObject) {
        jSONObject = jSONObject == null ? new JSONObject() : jSONObject;
        // rewardType is always written, even when it is 0, while rewardCount below is skipped at
        // 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 54), rewardInfo.rewardType);
        if (rewardInfo.rewardCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 46), rewardInfo.rewardCount);
        }
        return jSONObject;
    }
}
