/*
 * Converts an AdMatrixInfo.StyleInfo, which holds a single title string, to and from JSON. Parsing
 * turns a missing or JSON-null title into "", and serializing writes the title only when it is
 * non-empty, so all three cases come back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.ByteDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class StyleInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((AdMatrixInfo.StyleInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return serializeToJson((AdMatrixInfo.StyleInfo) jsonModel, json);
    }

    private static void parseFromJson(AdMatrixInfo.StyleInfo styleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        styleInfo.title = json.optString(ByteDecoder.decode(new byte[]{}, 102));
        // optString renders a JSON null as the text "null", so that text becomes ""; a title that
        // really is the word "null" is cleared too.
        if (JSONObject.NULL.toString().equals(styleInfo.title)) {
            styleInfo.title = "";
        }
    }

    private static JSONObject serializeToJson(AdMatrixInfo.StyleInfo styleInfo, JSONObject json) {
        if (json == null) {
            // A null target makes the method create and return a new object.
            json = new JSONObject();
        }
        String title = styleInfo.title;
        if (!(title == null || title.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 147), styleInfo.title);
        }
        return json;
    }
}
