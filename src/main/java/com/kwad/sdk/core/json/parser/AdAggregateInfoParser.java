/*
 * Maps an ad aggregate-info model to and from a JSON object: parseJson fills the model's three
 * fields from the object, and toJson writes back only the fields that differ from their defaults.
 * Both entry points cast the generic model, so passing any other JsonModel type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.decoding.strings.ArrayStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringdecoding.runtime.support.common.impl.StringDecoder;

import org.json.JSONObject;

public final class AdAggregateInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readInfo((AdInfo.AdAggregateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeInfo((AdInfo.AdAggregateInfo) jsonModel, json);
    }

    /**
     * A null object leaves the model untouched. Otherwise optInt turns a missing or non-numeric
     * type into 0, and optString turns a missing string into an empty one.
     */
    private static void readInfo(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adAggregateInfo.aggregateAdType = json.optInt(ArrayStringDecoder.decode(new byte[]{}, 80));
        adAggregateInfo.upperTab = json.optString(StringDecoder.decode(new byte[]{}, 153));
        // optString returns a JSON null as the text "null" (JSONObject.NULL.toString()), so that
        // text is mapped to empty and treated the same as an absent value.
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = json.optString(StringDecoder.decode(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    /**
     * Uses a fresh object when none is given and returns the object it filled. A type of 0 and a
     * null or empty string are left out, so those fields read back as their defaults.
     */
    private static JSONObject writeInfo(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adAggregateInfo.aggregateAdType != 0) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    91), adAggregateInfo.aggregateAdType);
        }
        if (adAggregateInfo.upperTab != null && !adAggregateInfo.upperTab.equals("")) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    244), adAggregateInfo.upperTab);
        }
        if (adAggregateInfo.hotTagUrl != null && !adAggregateInfo.hotTagUrl.equals("")) {
            JsonUtils.putValue(json, ArrayStringDecoder.decode(new byte[]{},
                    165), adAggregateInfo.hotTagUrl);
        }
        return json;
    }
}
