/*
 * Reads and writes a TemplateConfigMap, which holds two nested TemplateConfig entries, by handing
 * each entry to the TemplateConfig model's own JSON handling. As in the other parsers, the
 * interface methods cast the model and pass it to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kit.text.StringHelper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.internal.StringDecoder;

import org.json.JSONObject;

public final class TemplateConfigMapParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((SdkConfigData.TemplateConfigMap) model, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toFields((SdkConfigData.TemplateConfigMap) model, json);
    }
    
    /**
     * Both configs are replaced with new instances before parsing, so earlier values are dropped
     * even when a key is absent. optJSONObject yields null for a missing or non-object value, and
     * that null is passed straight to parseJson.
     */
    private static void parseFields(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject json) {
        if (json == null) {
            return;
        }
        TemplateConfig couponOpenConfig = new TemplateConfig();
        templateConfigMap.couponOpenConfig = couponOpenConfig;
        couponOpenConfig.parseJson(json.optJSONObject(StringHelper.resolve(new byte[0], 178)));
        TemplateConfig couponInfoConfig = new TemplateConfig();
        templateConfigMap.couponInfoConfig = couponInfoConfig;
        couponInfoConfig.parseJson(json.optJSONObject(StringHelper.resolve(new byte[0], 175)));
    }
    
    private static JSONObject toFields(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Neither entry is checked for null here, so how a missing config is written is left to
        // JsonUtils.putModel.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[0], 117), templateConfigMap.couponOpenConfig);
        JsonUtils.putModel(json, StringHelper.resolve(new byte[0], 94), templateConfigMap.couponInfoConfig);
        return json;
    }
}
