/*
 * Converts FraudVerifyJsHandler.FraudVerifyData to and from JSON. Its only field is a nested
 * RewardFraudVerifyRespInfo.FraudDataInfo that parses itself, so this parser just picks the nested
 * object out by key and hands it over. Serializing writes the nested model back through
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.ByteDecoder;
import com.kwad.components.ad.reward.jshandler.FraudVerifyJsHandler;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class FraudDataInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((FraudVerifyJsHandler.FraudVerifyData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return serializeToJson((FraudVerifyJsHandler.FraudVerifyData) jsonModel, json);
    }

    private static void parseFromJson(FraudVerifyJsHandler.FraudVerifyData fraudVerifyData, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new FraudDataInfo replaces any earlier one on every parse, even when the key is absent
        // and optJSONObject passes null to its parseJson.
        fraudVerifyData.fraudInfo = new RewardFraudVerifyRespInfo.FraudDataInfo();
        fraudVerifyData.fraudInfo.parseJson(json.optJSONObject(ByteDecoder.decode(new byte[]{}, 193)));
    }

    private static JSONObject serializeToJson(FraudVerifyJsHandler.FraudVerifyData fraudVerifyData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The nested model is passed without a null or empty check, so how a null fraudInfo is
        // stored depends on JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 23), fraudVerifyData.fraudInfo);
        return json;
    }
}
