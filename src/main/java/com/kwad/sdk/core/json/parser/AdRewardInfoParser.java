/*
 * Maps AdInfo.AdRewardInfo to and from JSON. It covers two timing integers with decoded numeric
 * defaults, an int landing-page setting, two boolean switches, and two nested models for callback
 * strategy and fraud verification. Parsing replaces both nested models with fresh instances.
 * Serialising always writes the timings but writes the int and booleans only when non-zero or
 * true.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class AdRewardInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdInfo.AdRewardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.AdRewardInfo) jsonModel, jSONObject);
    }

    private static void fromJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each default is a decoded string parsed with new Integer on every call, and non-numeric
        // text there throws NumberFormatException before optInt runs. A missing key yields that
        // default rather than 0.
        adRewardInfo.skipShowTime = jSONObject.optInt(StringCipher.decode(new byte[0], 2), new Integer(StringDecoder.decode(new byte[0], 231)).intValue());
        adRewardInfo.rewardTime = jSONObject.optInt(StringCipher.decode(new byte[0], 4), new Integer(StringDecoder.decode(new byte[0], 238)).intValue());
        // optInt and optBoolean default to 0 and false, the same values toJson skips. A missing
        // key and an explicit zero or false therefore serialise the same way.
        adRewardInfo.showLandingPage = jSONObject.optInt(StringDecoder.decode(new byte[0], 206));
        adRewardInfo.rewardVideoEndCardSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 145));
        adRewardInfo.recommendAggregateSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 55));
        // Both nested models are rebuilt on every parse of a non-null object, and each receives
        // null from optJSONObject when its key is absent.
        adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        adRewardInfo.callBackStrategyInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 95)));
        adRewardInfo.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
        adRewardInfo.rewardFraudVerifyInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 139)));
    }

    private static JSONObject toJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The two timings are emitted even when they are 0, unlike the fields below.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 73), adRewardInfo.skipShowTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 82), adRewardInfo.rewardTime);
        if (adRewardInfo.showLandingPage != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 179), adRewardInfo.showLandingPage);
        }
        // A false switch is left out rather than written as false. Reading the output back still
        // gives false through optBoolean's default.
        if (adRewardInfo.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 235), adRewardInfo.rewardVideoEndCardSwitch);
        }
        if (adRewardInfo.recommendAggregateSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 98), adRewardInfo.recommendAggregateSwitch);
        }
        JsonUtils.putModel(jSONObject, StringCipher.decode(new byte[0], 4), adRewardInfo.callBackStrategyInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 185), adRewardInfo.rewardFraudVerifyInfo);
        return jSONObject;
    }
}
