/*
 * Serializes a CallBackStrategyInfo: two millisecond counts and two switches. readFields
 * overwrites all four fields when given a non-null object. writeFields always emits the counts but
 * emits each switch only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.response.model.AdInfo.CallBackStrategyInfo;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class CallBackStrategyInfoJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        readFields((CallBackStrategyInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((CallBackStrategyInfo) jsonModel, jsonObject);
    }

    /**
     * 读取字段信息.
     */
    private static void readFields(CallBackStrategyInfo callBackStrategyInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback is parsed from the returned string with new Integer on every call, so it
        // must be valid integer text or NumberFormatException is thrown before optInt runs.
        callBackStrategyInfo.impressionCheckMs = jsonObject.optInt(lerq.oOOOoOOO(new byte[]{}, 124), 
                new Integer(oOOOoOOO.oOOOoOOO(new byte[]{}, 90)));
        callBackStrategyInfo.callBackAdvanceMs = jsonObject.optInt(lerq.oOOOoOOO(new byte[]{}, 186),
                new Integer(oOOOoOOO.oOOOoOOO(new byte[]{}, 119)));
        // optBoolean gives false when the key is missing or is not a boolean.
        callBackStrategyInfo.serverCheckSwitch = jsonObject.optBoolean(oOOOoOOO.oOOOoOOO(new byte[]{}, 61));
        callBackStrategyInfo.rewardAdvanceSwitch = jsonObject.optBoolean(oOOOoOOO.oOOOoOOO(new byte[]{}, 66));
    }

    /**
     * 写入字段信息.
     */
    private static JSONObject writeFields(CallBackStrategyInfo callBackStrategyInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The counts are written even when zero, unlike the switches below.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 120), 
                callBackStrategyInfo.impressionCheckMs);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 110), 
                callBackStrategyInfo.callBackAdvanceMs);
        // A false switch is left out; reading that output gives false again, so the omission loses
        // nothing.
        if (callBackStrategyInfo.serverCheckSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 167), 
                    callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 5), 
                    callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return jsonObject;
    }
}
