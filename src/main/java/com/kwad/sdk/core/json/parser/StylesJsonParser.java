/*
 * Converts AdMatrixInfo.Styles, whose content is a list of AdMatrixInfo.MatrixTemplate objects, to
 * and from JSON. Each template parses its own array element, so this parser only iterates the
 * array and creates one template per element in array order. Serializing hands the whole list to
 * JsonUtils.putValue under a single key.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.ByteDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((AdMatrixInfo.Styles) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return serializeToJson((AdMatrixInfo.Styles) jsonModel, json);
    }

    private static void parseFromJson(AdMatrixInfo.Styles styles, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh list is built on each parse, so a missing or non-array key yields an empty list
        // rather than keeping earlier templates.
        styles.templateList = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 19));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdMatrixInfo.MatrixTemplate matrixTemplate = new AdMatrixInfo.MatrixTemplate();
                // A non-object element reaches parseJson as null, but a template is still
                // appended, so the list length always equals the array length.
                matrixTemplate.parseJson(array.optJSONObject(i));
                styles.templateList.add(matrixTemplate);
            }
        }
    }

    private static JSONObject serializeToJson(AdMatrixInfo.Styles styles, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is written with no empty check, so an empty templateList is still output.
        JsonUtils.putValue(json, ByteDecoder.decode(new byte[]{}, 57), styles.templateList);
        return json;
    }
}
