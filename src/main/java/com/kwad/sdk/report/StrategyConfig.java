/*
 * Holds the parsed reporting strategy: a flush interval and an ordered list of rules, filled from
 * one JSON object by parseJson.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.codec.text.TextDecoder;

import java.util.ArrayList;
import java.util.List;

import shield.strings.codec.runtime.core.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StrategyConfig implements JsonSerializable {
    public long intervalTime;
    public List<StrategyRule> rules;


    public final long getIntervalTime() {
        // Non-positive values, including the 0 of a config never parsed, fall back to 5000.
        return intervalTime > 0 ? intervalTime : 5000;
    }

    public final void parseJson(@Nullable JSONObject jsonObject) {
        // A missing key yields 5000; optInt reads an int, so the long field only ever holds
        // int-range values.
        intervalTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 32), 5000);
        // A fresh list replaces any earlier rules; each array entry becomes one rule in array
        // order, and matching later walks that order.
        rules = new ArrayList<>();
        final JSONArray array = jsonObject.optJSONArray(TextDecoder.decode(new byte[]{}, 178));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                final StrategyRule strategyRule = new StrategyRule();
                strategyRule.parseJson(array.optJSONObject(i));
                rules.add(strategyRule);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }
}
