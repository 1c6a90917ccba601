/*
 * Reads and writes a RewardFraudVerifyInfo holding an int advance time and a boolean switch.
 * Unlike the other fields here, the int has a non-zero fallback: when its key is missing, parsing
 * uses a number obtained by decoding a string, and for that reason toJson always writes it.
 */
package com.kwad.sdk.core.json.parser;

import com.shield.text.StringCodec;
import com.kwad.sdk.utils.JsonUtils;

import shield.runtime.text.codec.decoder.StringDecoder;

import org.json.JSONObject;

public final class RewardFraudVerifyInfoParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        parseFields((com.kwad.sdk.core.response.model.AdInfo.RewardFraudVerifyInfo) model, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel model, JSONObject json) {
        return buildJson((com.kwad.sdk.core.response.model.AdInfo.RewardFraudVerifyInfo) model, json);
    }

    private static void parseFields(com.kwad.sdk.core.response.model.AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject json) {
        if (json == null) return;
        // The fallback text is turned into an int through the Integer constructor, which throws
        // NumberFormatException if the decoded text is not a whole number.
        rewardFraudVerifyInfo.fraudVerifyAdvanceMs = json.optInt(StringDecoder.decode(new byte[]{}, 95), new Integer(StringCodec.decode(new byte[]{}, 200)).intValue());
        rewardFraudVerifyInfo.fraudVerifySwitch = json.optBoolean(StringCodec.decode(new byte[]{}, 120));
    }

    private static JSONObject buildJson(com.kwad.sdk.core.response.model.AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Written even when 0: if it were dropped, parsing would replace the missing key with the
        // decoded fallback instead of 0.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 228), rewardFraudVerifyInfo.fraudVerifyAdvanceMs);
        // Only true is written, because optBoolean reads an absent key as false.
        if (rewardFraudVerifyInfo.fraudVerifySwitch) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 121), rewardFraudVerifyInfo.fraudVerifySwitch);
        }
        return json;
    }
}
