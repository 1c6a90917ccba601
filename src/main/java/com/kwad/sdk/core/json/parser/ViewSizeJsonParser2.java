/*
 * Converts the width, height and scale integers of a ViewSizeInfo to and from a JSONObject.
 * parseJson routes to fromJson and toJson routes to the private writer, each after casting the
 * model.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.AltStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.view.ViewSizeInfo;

import obfuscation.strings.codec.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class ViewSizeJsonParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((ViewSizeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ViewSizeInfo) jsonModel, jSONObject);
    }

    /**
     * A null JSONObject leaves the sizes unchanged.
     */
    private static void fromJson(ViewSizeInfo viewSizeInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optInt turns a missing or non-numeric key into 0, coerces a numeric string such as
            // "120" to 120, and truncates 1.5 to 1.
            viewSizeInfo.width = jSONObject.optInt(AltStringDecoder.decode(new byte[0], 219));
            viewSizeInfo.height = jSONObject.optInt(StringDecoder.decode(new byte[0], 138));
            viewSizeInfo.scale = jSONObject.optInt(StringDecoder.decode(new byte[0], 235));
        }
    }

    private static JSONObject toJson(ViewSizeInfo viewSizeInfo, JSONObject jSONObject) {
        // A null target gets a fresh object; a given one is updated and returned.
        jSONObject = jSONObject == null ? new JSONObject() : jSONObject;
        // Zero sizes are left out: width 0, height 300 and scale 2 write only the height and scale
        // entries.
        if (viewSizeInfo.width != 0) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[0], 104), viewSizeInfo.width);
        }
        if (viewSizeInfo.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 181), viewSizeInfo.height);
        }
        if (viewSizeInfo.scale != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 183), viewSizeInfo.scale);
        }
        return jSONObject;
    }
}
