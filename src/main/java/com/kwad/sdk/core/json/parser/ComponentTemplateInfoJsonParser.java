/*
 * Moves the single long pageId of AdMatrixInfo.ComponentTemplateInfo into and out of a JSONObject
 * for the JsonParser interface. It reads with optLong and writes only nonzero values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.util.text.TextDecoder;

import strings.protect.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class ComponentTemplateInfoJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model is not a ComponentTemplateInfo.
        parseFields((AdMatrixInfo.ComponentTemplateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.ComponentTemplateInfo) model, json);
    }

    private static void parseFields(AdMatrixInfo.ComponentTemplateInfo componentTemplateInfo, JSONObject json) {
        // A null source object leaves pageId unchanged.
        if (json == null) {
            return;
        }
        componentTemplateInfo.pageId = json.optLong(StringDecoder.decode(new byte[]{}, 100));
    }

    private static JSONObject toJson(AdMatrixInfo.ComponentTemplateInfo componentTemplateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A pageId of 0 yields an empty object when none was passed in.
        if (componentTemplateInfo.pageId != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 248), componentTemplateInfo.pageId);
        }
        return json;
    }
}
