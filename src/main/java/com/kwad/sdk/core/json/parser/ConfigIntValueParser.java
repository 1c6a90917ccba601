/*
 * Maps a ConfigIntValues holding four ints to and from a JSONObject. fromJson reads each int with
 * its own fallback. toJson writes all four values without the non-default checks that the other
 * parsers in this package use.
 */
package com.kwad.sdk.core.json.parser;

import com.k.y.lerq;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.ConfigIntValues;
import com.kwad.sdk.utils.JsonUtils;

import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO;

import org.json.JSONObject;

public final class ConfigIntValueParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fromJson((ConfigIntValues) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((ConfigIntValues) model, jsonObject);
    }

    private static void fromJson(ConfigIntValues configIntValues, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // each value falls back to a default parsed from its decoded text
        configIntValues.firstValue = jsonObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 70), new Integer(lerq.oOOOoOOO(new byte[]{}, 176)).intValue());
        // optInt returns the fallback when the key is missing or its value cannot be converted.
        // The fallback text goes through new Integer(String), which throws NumberFormatException
        // if that text is not a whole number.
        configIntValues.secondValue = jsonObject.optInt(lerq.oOOOoOOO(new byte[]{}, 52), new Integer(oOOOoOOO.oOOOoOOO(new byte[]{}, 192)).intValue());
        configIntValues.thirdValue = jsonObject.optInt(lerq.oOOOoOOO(new byte[]{}, 45), new Integer(oOOOoOOO.oOOOoOOO(new byte[]{}, 32)).intValue());
        configIntValues.fourthValue = jsonObject.optInt(oOOOoOOO.oOOOoOOO(new byte[]{}, 107), new Integer(oOOOoOOO.oOOOoOOO(new byte[]{}, 40)).intValue());
    }

    private static JSONObject toJson(ConfigIntValues configIntValues, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Every field is written even when it is 0, so zero values appear in the output instead of
        // being left out.
        JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 186), configIntValues.firstValue);
        JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 118), configIntValues.secondValue);
        JsonUtils.putValue(jsonObject, oOOOoOOO.oOOOoOOO(new byte[]{}, 2), configIntValues.thirdValue);
        JsonUtils.putValue(jsonObject, lerq.oOOOoOOO(new byte[]{}, 18), configIntValues.fourthValue);
        return jsonObject;
    }
}
