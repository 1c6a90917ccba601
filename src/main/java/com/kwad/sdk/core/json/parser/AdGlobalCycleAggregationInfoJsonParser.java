/*
 * Maps a cycle-aggregation config between a JSONObject and
 * AdGlobalConfigInfo.CycleAggregationInfo. parseJson and toJson cast the generic JsonModel to that
 * type and pass it to static helpers, so any other model type throws ClassCastException. Parsing
 * reads one boolean and one int with org.json's opt getters. Serialising writes each value only
 * when it differs from its default.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringprotect.runtime.decode.text.support.StringDecoder;

import org.json.JSONObject;

public final class AdGlobalCycleAggregationInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseCycleAggregationInfo((AdGlobalConfigInfo.CycleAggregationInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonCycleAggregationInfo((AdGlobalConfigInfo.CycleAggregationInfo) model, jSONObject);
    }

    private static void parseCycleAggregationInfo(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // When a JSONObject is given, both fields are overwritten: optBoolean and optInt return
        // false and 0 if the key is missing or the value cannot be converted.
        cycleAggregationInfo.cycleAggregationSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 177));
        cycleAggregationInfo.cycleAggregationInterval = jSONObject.optInt(StringCipher.decode(new byte[]{}, 118));
    }

    private static JSONObject toJsonCycleAggregationInfo(AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A false switch or a zero interval is left out, so a freshly built model yields an empty
        // object.
        if (cycleAggregationInfo.cycleAggregationSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 82), cycleAggregationInfo.cycleAggregationSwitch);
        }
        if (cycleAggregationInfo.cycleAggregationInterval != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 182), cycleAggregationInfo.cycleAggregationInterval);
        }
        return jSONObject;
    }
}
