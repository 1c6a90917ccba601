/*
 * Converts a TemplateConfig2 to and from a JSONObject: a code, a message and a nested WebRectInfo.
 * The JsonParser methods cast the JsonModel and delegate to the static helpers. Parsing creates a
 * new WebRectInfo that parses its own sub-object. Writing nests it back through JsonUtils.putModel
 * after the flat fields.
 */
package com.kwad.sdk.core.json.parser;

import com.shield.text.StringUtil;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.bridge.model.TemplateConfig2;
import com.kwad.sdk.core.webview.bridge.model.WebRectInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class WebViewDataParser implements JsonParser {
    /**
     * A null object returns early and keeps the previous rectInfo. Otherwise rectInfo is always
     * replaced, even when the sub-object is absent and optJSONObject hands WebRectInfo.parseJson a
     * null.
     */
    private static void fromJson(TemplateConfig2 templateConfig2, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        templateConfig2.code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 5));
        templateConfig2.message = jsonObject.optString(StringDecoder.decode(new byte[]{}, 82));
        // optString yields "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(templateConfig2.message)) {
            templateConfig2.message = "";
        }
        templateConfig2.rectInfo = new WebRectInfo();
        templateConfig2.rectInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 32)));
    }

    private static JSONObject toJson(TemplateConfig2 templateConfig2, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A code of 0 and a null or empty message are left out, but rectInfo is passed to putModel
        // in every case.
        if (templateConfig2.code != 0) {
            JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 35), templateConfig2.code);
        }
        if (templateConfig2.message != null && !templateConfig2.message.equals("")) {
            JsonUtils.putValue(jsonObject, StringUtil.decode(new byte[]{}, 236), templateConfig2.message);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 29), templateConfig2.rectInfo);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonObject) {
        fromJson((TemplateConfig2) jsonmodel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonObject) {
        return toJson((TemplateConfig2) jsonmodel, jsonObject);
    }
}
