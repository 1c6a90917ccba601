/*
 * Converts the boolean flag and integer code of a RewardFraudVerifyRespInfo.FraudDataInfo to and
 * from a JSONObject. The interface methods cast the model and delegate to private static helpers.
 * When an object is given, reading always sets both fields, and writing skips any value still at
 * its default.
 */
package com.kwad.sdk.core.json.parser;

import com.bytecodec.util.ByteStringUtil;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import textcodec.runtime.strings.decode.impl.StringDecoder;

import org.json.JSONObject;

public final class FraudDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((RewardFraudVerifyRespInfo.FraudDataInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((RewardFraudVerifyRespInfo.FraudDataInfo) model, json);
    }

    private static void parseFields(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject object) {
        if (null == object) {
            return;
        }
        // A missing flag reads as false and a missing code as 0, which are the same defaults that
        // writeFields leaves out.
        fraudDataInfo.fraud = object.optBoolean(ByteStringUtil.decode(new byte[]{}, 216));
        fraudDataInfo.code = object.optInt(ByteStringUtil.decode(new byte[]{}, 178));
    }

    private static JSONObject writeFields(RewardFraudVerifyRespInfo.FraudDataInfo object, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }
        // Only a true flag is written, and false is left as an absent key.
        if (object.fraud) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 73), object.fraud);
        }
        if (object.code != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, ByteStringUtil.decode(new byte[]{}, 206), object.code);
        }
        return json;
    }
}
