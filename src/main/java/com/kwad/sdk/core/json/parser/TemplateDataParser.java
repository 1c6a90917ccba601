/*
 * Maps AdMatrixInfo.TemplateData, made of two long timings and a string payload, to and from JSON
 * using the same cast-and-delegate pattern as the other parsers here.
 */
package com.kwad.sdk.core.json.parser;

import com.kit.text.StringHelper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.internal.StringDecoder;

import org.json.JSONObject;

public final class TemplateDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.TemplateData) model, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toFields((AdMatrixInfo.TemplateData) model, json);
    }
    
    /**
     * Missing timing keys read as 0 through optLong; a null json leaves the object unchanged.
     */
    private static void parseFields(AdMatrixInfo.TemplateData templateData, JSONObject json) {
        if (json == null) {
            return;
        }
        templateData.templateShowTime = json.optLong(StringHelper.resolve(new byte[0], 78));
        templateData.templateDelayTime = json.optLong(StringDecoder.decode(new byte[0], 140));
        templateData.data = json.optString(StringHelper.resolve(new byte[0], 145));
        // A JSON null arrives as the text of JSONObject.NULL and is turned into an empty string,
        // the same result as a missing key.
        if (JSONObject.NULL.toString().equals(templateData.data)) {
            templateData.data = "";
        }
    }
    
    /**
     * Zero timings and null or empty data are omitted. So templateShowTime 3000, templateDelayTime
     * 0 and empty data serialize to a single entry.
     */
    private static JSONObject toFields(AdMatrixInfo.TemplateData templateData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        long templateShowTime = templateData.templateShowTime;
        if (templateShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 30), templateShowTime);
        }
        long templateDelayTime = templateData.templateDelayTime;
        if (templateDelayTime != 0) {
            JsonUtils.putValue(json, StringHelper.resolve(new byte[0], 41), templateDelayTime);
        }
        String data = templateData.data;
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 66), templateData.data);
        }
        return json;
    }
}
