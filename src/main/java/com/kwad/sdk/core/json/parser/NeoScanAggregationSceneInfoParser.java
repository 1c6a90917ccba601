/*
 * Converts an AdGlobalConfigInfo.NeoScanAggregationSceneInfo to and from JSON: four boolean flags
 * and two int values, neoCountDownTime and noActionTime. Parsing overwrites all six fields through
 * optBoolean and optInt whenever the JSON is non-null. Writing emits only the flags that are true
 * and the ints that are nonzero, giving a sparse object.
 */
package com.kwad.sdk.core.json.parser;

import com.text.cipher.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.impl.decoder.StringDecoder;

import org.json.JSONObject;

public final class NeoScanAggregationSceneInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseSceneInfo((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) jsonModel, jSONObject);
    }

    private static void parseSceneInfo(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing key, or a value that is neither a boolean nor the string "true" or "false",
        // gives false. A missing or non-numeric int gives 0. A partial config therefore resets the
        // settings it omits instead of keeping their earlier values.
        neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 88));
        neoScanAggregationSceneInfo.neoCountDownTime = jSONObject.optInt(StringCipher.decode(new byte[]{}, 234));
        neoScanAggregationSceneInfo.noActionStopCountDown = jSONObject.optBoolean(StringCipher.decode(new byte[]{}, 172));
        neoScanAggregationSceneInfo.noActionTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 61));
        neoScanAggregationSceneInfo.guidSwipezShowMore = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 220));
        neoScanAggregationSceneInfo.mute = jSONObject.optBoolean(StringCipher.decode(new byte[]{}, 170));
    }

    private static JSONObject toJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each flag is written only when true and each int only when nonzero. For example, mute
        // false and noActionTime 0 add no keys, and a reader using opt defaults sees false and 0
        // for those absent keys, so leaving them out changes nothing for these fields.
        if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 71), neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
        }
        if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 121), neoScanAggregationSceneInfo.neoCountDownTime);
        }
        if (neoScanAggregationSceneInfo.noActionStopCountDown) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 223), neoScanAggregationSceneInfo.noActionStopCountDown);
        }
        if (neoScanAggregationSceneInfo.noActionTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 208), neoScanAggregationSceneInfo.noActionTime);
        }
        if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 212), neoScanAggregationSceneInfo.guidSwipezShowMore);
        }
        if (neoScanAggregationSceneInfo.mute) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 133), neoScanAggregationSceneInfo.mute);
        }
        return jSONObject;
    }
}
