/*
 * Serializes a TemplateConfig's three string fields, a page URL, a version and a checksum, to and
 * from JSON. Static helpers do the work behind the casting JsonParser methods.
 */
package com.kwad.sdk.core.json.parser;

import com.kit.text.StringHelper;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.internal.StringDecoder;

import org.json.JSONObject;

public final class TemplateConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((TemplateConfig) model, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toFields((TemplateConfig) model, json);
    }
    
    /**
     * optString returns an empty string for a missing key. Text equal to
     * JSONObject.NULL.toString() is also cleared, so a JSON null, a missing key and an empty value
     * all leave the field empty.
     */
    private static void parseFields(TemplateConfig templateConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        templateConfig.h5Url = json.optString(StringDecoder.decode(new byte[0], 131));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Url)) {
            templateConfig.h5Url = "";
        }
        templateConfig.h5Version = json.optString(StringDecoder.decode(new byte[0], 129));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Version)) {
            templateConfig.h5Version = "";
        }
        templateConfig.h5Checksum = json.optString(StringDecoder.decode(new byte[0], 64));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Checksum)) {
            templateConfig.h5Checksum = "";
        }
    }
    
    /**
     * A string is written only when it is non-null and non-empty. For example, h5Url "a" with
     * h5Version "" and h5Checksum null produces an object with a single key. The result is the
     * json passed in, or a new object if it was null.
     */
    private static JSONObject toFields(TemplateConfig templateConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String h5Url = templateConfig.h5Url;
        if (h5Url != null && !h5Url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 135), templateConfig.h5Url);
        }
        String h5Version = templateConfig.h5Version;
        if (h5Version != null && !h5Version.equals("")) {
            JsonUtils.putValue(json, StringHelper.resolve(new byte[0], 137), templateConfig.h5Version);
        }
        String h5Checksum = templateConfig.h5Checksum;
        if (h5Checksum != null && !h5Checksum.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 162), templateConfig.h5Checksum);
        }
        return json;
    }
}
