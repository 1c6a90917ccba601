/*
 * Reads and writes an AdGlobalConfigInfo as JSON. parseJson casts the model and passes it to
 * parseInfo, which fills a page-type int, a boolean flag and three nested config objects, each
 * freshly created and filled by its own parseJson. toJson does the reverse into a given or new
 * JSONObject: it writes the nested models through JsonUtils.putModel, and writes the scalar fields
 * only when they differ from their defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringCipher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.core.StringDecoder;

import org.json.JSONObject;

public final class AdGlobalConfigJsonParser implements JsonParser {
    private static void parseInfo(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jSONObject) {
        // A null object leaves the model untouched; otherwise all five fields below are
        // reassigned, so no earlier value survives.
        if (jSONObject != null) {
            // optInt yields 0 when the key is absent or not numeric, the same value toJson treats
            // as unset.
            adGlobalConfigInfo.neoPageType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 237));
            // Each nested object is attached to the model before it parses, so it replaces any
            // previous instance even when optJSONObject returns null for a missing sub-object.
            AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
            adGlobalConfigInfo.neoScanAggregationSceneInfo = neoScanAggregationSceneInfo;
            neoScanAggregationSceneInfo.parseJson(jSONObject.optJSONObject(StringCipher.decode(new byte[]{}, 230)));
            AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo = new AdGlobalConfigInfo.CycleAggregationInfo();
            adGlobalConfigInfo.cycleAggregationInfo = cycleAggregationInfo;
            cycleAggregationInfo.parseJson(jSONObject.optJSONObject(StringCipher.decode(new byte[]{}, 195)));
            // optBoolean falls back to false when the key is missing or not a boolean.
            adGlobalConfigInfo.uaidEnable = jSONObject.optBoolean(StringCipher.decode(new byte[]{}, 34));
            AdVideoPreCacheConfig adVideoPreCacheConfig = new AdVideoPreCacheConfig();
            adGlobalConfigInfo.adVideoPreCacheConfig = adVideoPreCacheConfig;
            adVideoPreCacheConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 222)));
        }
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInfo((AdGlobalConfigInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if a different model type is passed in.
        AdGlobalConfigInfo adGlobalConfigInfo2 = (AdGlobalConfigInfo) model;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero page type is not written, and it reads back as 0 through optInt's default.
        if (adGlobalConfigInfo2.neoPageType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 33), adGlobalConfigInfo2.neoPageType);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 0), adGlobalConfigInfo2.neoScanAggregationSceneInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 228), adGlobalConfigInfo2.cycleAggregationInfo);
        // Only true is written; a false flag is omitted and reads back as false.
        if (adGlobalConfigInfo2.uaidEnable) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 166), adGlobalConfigInfo2.uaidEnable);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 17), adGlobalConfigInfo2.adVideoPreCacheConfig);
        return jSONObject;
    }
}
