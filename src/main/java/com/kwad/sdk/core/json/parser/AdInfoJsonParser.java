/*
 * Converts a ShowFrequency's show count and last show time to and from JSON, storing each as a
 * plain number under a decoded key.
 */
package com.kwad.sdk.core.json.parser;

import com.guard.strings.StringCipher;
import com.kwad.components.core.frequency.ShowFrequency;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.core.StringDecoder;

import org.json.JSONObject;

public final class AdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        ShowFrequency showFrequency2 = (ShowFrequency) model;
        // With a null object both fields keep their previous values; a missing key sets the field
        // to 0.
        if (jSONObject != null) {
            showFrequency2.showCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 209));
            showFrequency2.lastShowTime = jSONObject.optLong(StringCipher.decode(new byte[]{}, 88));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        ShowFrequency showFrequency2 = (ShowFrequency) model;
        // A caller may pass an existing object to add into, and the same instance is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are omitted, matching the 0 that optInt and optLong return on read; for
        // example, a model with count 0 and time 0 produces an empty object.
        if (showFrequency2.showCount != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 147), showFrequency2.showCount);
        }
        if (showFrequency2.lastShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 29), showFrequency2.lastShowTime);
        }
        return jSONObject;
    }
}
