/*
 * Reads and writes the two long page ids of AdMatrixInfo.ComponentParam against a JSONObject for
 * the JsonParser interface. Values come in through optLong, so absent or unparseable entries give
 * 0, and they go out only when nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.util.text.TextDecoder;

import strings.protect.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class ComponentParamJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.ComponentParam) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.ComponentParam) model, json);
    }

    private static void parseFields(AdMatrixInfo.ComponentParam componentParam, JSONObject json) {
        // Returning early leaves both ids untouched.
        if (json == null) {
            return;
        }
        componentParam.pageId = json.optLong(StringDecoder.decode(new byte[]{}, 87));
        componentParam.endPageId = json.optLong(StringDecoder.decode(new byte[]{}, 197));
    }

    private static JSONObject toJson(AdMatrixInfo.ComponentParam componentParam, JSONObject json) {
        if (json == null) {
            // A null target makes the method allocate and return a new object.
            json = new JSONObject();
        }
        // Each id is checked on its own, so pageId 12 with endPageId 0 produces an object that
        // holds only the pageId entry.
        if (componentParam.pageId != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 72), componentParam.pageId);
        }
        if (componentParam.endPageId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 42), componentParam.endPageId);
        }
        return json;
    }
}
